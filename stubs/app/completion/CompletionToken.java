// Stand-in for an SDK's completion token (renamed package).
package app.completion;

public class CompletionToken {
}
