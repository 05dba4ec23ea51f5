/*
 * Value wrapper around an int torch mode; equality and hash use only the int, so instances with
 * the same value match as map keys.
 */
package app.async;

public final class TorchMode {

  public final int value;

  public TorchMode(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof TorchMode) {
      return  value == ((TorchMode) obj).value;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    return "TorchMode(value=" + value + ')';
  }
}
