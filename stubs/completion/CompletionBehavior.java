// Stands in for a renamed SDK completion setting; a type only.
package completion;

public class CompletionBehavior {
}
