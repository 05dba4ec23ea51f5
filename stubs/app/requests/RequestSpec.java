// Stands in for a Moloco HTTP request spec (renamed); a type only.
package app.requests;

public class RequestSpec {
}
