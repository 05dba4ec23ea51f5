// Stand-in for Moloco's bid-token request (renamed package).
package app.token;

public class TokenRequest {
}
