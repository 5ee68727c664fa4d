/*
 * Immutable value holding three screen-level flags: top padding, error and no content. equals and
 * hashCode cover all three fields, so two instances with the same flags compare equal as StateFlow
 * values. Companion is the instance with all three flags false.
 */
package app.containers;

public final class ContainersViewState {
  public final boolean shouldAddTopPadding;
  public final boolean isError;
  public final boolean hasNoContent;
  public static final ContainersViewState Companion = new ContainersViewState(false, false, false);

  public ContainersViewState(boolean shouldAddTopPadding, boolean isError, boolean hasNoContent) {

    this.shouldAddTopPadding = shouldAddTopPadding;
    this.isError = isError;
    this.hasNoContent = hasNoContent;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ContainersViewState)) {
      return false;
    } else {
      ContainersViewState that = (ContainersViewState)other;
      if (this.shouldAddTopPadding != that.shouldAddTopPadding) {
        return false;
      } else if (this.isError != that.isError) {
        return false;
      } else {
        return this.hasNoContent == that.hasNoContent;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each flag counts as 1 or 0 and is folded in with a factor of 31. For example, (true, false,
    // true) gives 1*31+0 = 31, then 31*31+1 = 962.
    int result = (this.shouldAddTopPadding ? 1 : 0);
    result = result * 31 + (this.isError ? 1 : 0);
    result = result * 31 + (this.hasNoContent ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ContainersViewState(shouldAddTopPadding=" + this.shouldAddTopPadding + ", isError=" + this.isError + ", hasNoContent=" + this.hasNoContent + ")";
  }
}
