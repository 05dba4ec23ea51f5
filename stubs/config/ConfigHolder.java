// Stands in for a renamed SDK type; a type only.
package config;

public class ConfigHolder {
}
