/*
 * Maps message-encoding names to decompressors in insertion order, each flagged as advertised or
 * not. Adding a decompressor never changes an existing registry: withDecompressor calls the copy
 * constructor, which copies the old entries, replaces any entry with the same name, wraps the
 * result as unmodifiable, and precomputes the comma-joined ASCII bytes of the advertised names.
 * The default registry starts empty and gains an advertised gzip entry and then an unadvertised
 * none entry.
 */
package lib.page.core;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompressorRegistry {
  /**
   * Joins the advertised names into the single comma-separated list stored as bytes.
   */
  public static final Joiner COMMA_JOINER = Joiner.on(',');

  /**
   * The none compressor is registered so that it can be looked up for decoding, but it is left out
   * of the advertised list.
   */
  public static final CompressorRegistry DEFAULT_COMPRESSORS =
      createEmpty()
          .withDecompressor(new Compressors.GzipCompressor(), true)
          .withDecompressor(
              Compressors.NoneCompressor.INSTANCE, false);

  public final Map<String, DecompressorEntry> compressors;

  public final byte[] advertisedMessageEncodings;

  /**
   * The starting point for the withDecompressor chain: no entries and an empty advertised byte
   * array.
   */
  public CompressorRegistry() {
    compressors = new LinkedHashMap<>(0);
    advertisedMessageEncodings = new byte[0];
  }

  public CompressorRegistry(
      Decompressor decompressor, boolean advertised, CompressorRegistry other) {
    String name = decompressor.getName();
    // Names are later joined with commas, so a comma inside one name would be read back as two
    // encodings.
    Preconditions.checkArgument(!name.contains(","), "Comma is currently not allowed in message encoding");

    // The size only sets the initial map capacity: the existing count, plus one unless the name is
    // already present.
    int size = other.compressors.size();
    boolean dupExists = other.compressors.containsKey(decompressor.getName());
    if (!dupExists) {
      size++;
    }
    LinkedHashMap<String, DecompressorEntry> newCompressors = new LinkedHashMap<>(size);
    // Skips any entry with the new name and then puts the new entry last, so re-adding an existing
    // name moves it to the end and takes the new advertised flag.
    for (DecompressorEntry e : other.compressors.values()) {
      String currentName = e.decompressor.getName();
      if (!currentName.equals(name)) {
        newCompressors.put(
            currentName, new DecompressorEntry(e.decompressor, e.advertised));
      }
    }
    newCompressors.put(name, new DecompressorEntry(decompressor, advertised));

    compressors = Collections.unmodifiableMap(newCompressors);
    // The names come from a HashSet, so with two advertised names a and b the bytes may read "a,b"
    // or "b,a"; with none advertised the array is empty.
    advertisedMessageEncodings = COMMA_JOINER.join(getAdvertisedNames()).getBytes(Charset.forName("US-ASCII"));
  }

  /** Returns a registry with no compressors. */
  public static CompressorRegistry createEmpty() {
    return new CompressorRegistry();
  }

  /**
   * Returns the shared default registry.
   */
  public static CompressorRegistry getDefault() {
      return DEFAULT_COMPRESSORS;
  }

  /**
   * Rebuilt from the map on each call and returned unmodifiable; iteration order is not the
   * registration order.
   */
  public Set<String> getAdvertisedNames() {
    Set<String> names = new HashSet<>(compressors.size());
    for (Map.Entry<String, DecompressorEntry> e : compressors.entrySet()) {
      if (e.getValue().advertised) {
        names.add(e.getKey());
      }
    }
    return Collections.unmodifiableSet(names);
  }

  /**
   * The advertised message encodings, comma-joined as ASCII bytes. Empty if none are advertised.
   */
  public byte[] getEncodedNames() {
    // Returns the stored array itself, so writes to it by a caller would change what every other
    // caller of this registry sees.
    return advertisedMessageEncodings;
  }

  /**
   * Returns a decompressor for the given message encoding, or {@code null} if none is found.
   */
  public Decompressor getDecompressor(String messageEncoding) {
    DecompressorEntry e = compressors.get(messageEncoding);
    return e != null ? e.decompressor : null;
  }

  /**
   * Returns a new registry with the added decompressor. This is an expensive operation since it
   * creates a new copy of the registry.
   */
  public CompressorRegistry withDecompressor(Decompressor decompressor, boolean advertised) {
    return new CompressorRegistry(decompressor, advertised, this);
  }

  /**
   * Pairs a decompressor with its advertised flag; a null decompressor is rejected by checkNotNull
   * with a NullPointerException.
   */
  public static final class DecompressorEntry {
    public final Decompressor decompressor;
    public final boolean advertised;

    public DecompressorEntry(Decompressor decompressor, boolean advertised) {
      this.decompressor = Preconditions.checkNotNull(decompressor, "decompressor");
      this.advertised = advertised;
    }
  }
}
