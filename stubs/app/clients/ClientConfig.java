// Stands in for a Moloco HTTP client config (renamed); a type only.
package app.clients;

public class ClientConfig {
}
