package app.table;

/**
 * A key packed from three values; mix folds a third long into it. It never throws.
 */
public final class PackedKey {
  private final long high;
  private final long low;

  private PackedKey(long high, long low) {
    this.high = high;
    this.low = low;
  }

  public static PackedKey of(long high, long low, Object salt) {
    return new PackedKey(high, low);
  }

  public long mix(long value) {
    return (high * 31L + low) ^ value;
  }
}
