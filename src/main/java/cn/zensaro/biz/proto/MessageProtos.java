/*
 * Defines protocol-buffer lite messages, each an immutable message class with a nested builder
 * that fills it from setters, from another message, or from wire-format tags read off a
 * CodedInputStream until tag 0 or an unknown field the base class refuses. Building copies the
 * builder's values into a new message and translates the builder's presence bits into the
 * message's bit mask. Messages compute their encoded size once, cache it, and write present fields
 * in field-number order after priming the cache. Repeated fields are copy-on-write: building
 * freezes the builder's list and shares it, and the builder's next change copies it first.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds every message type as a static nested class together with its builder and OrBuilder
 * interface; the outer class has no fields or methods of its own, so callers reach everything as
 * MessageProtos.Name.
 */
public final class MessageProtos {

  /**
   * Implemented by both Ack and its SeqIdListBuilder; it declares nothing beyond
   * MessageLiteOrBuilder, so it only ties the message and its builder to one common type.
   */
  public interface AckOrBuilder extends MessageLiteOrBuilder{}

  /**
   * Message with optional uint64 field 1 (value) and repeated uint64 field 2 (values); its fields
   * are assigned only by the static block and by Uint64RecordsBuilder.buildPartialMessage, so a
   * built instance does not change afterwards.
   */
  public static final class Uint64Records extends
      GeneratedMessageLite implements Uint64RecordsOrBuilder{

    /**
     * Shared empty message set up in the static block; every merge method compares against it by
     * reference and returns early, and getDefaultInstanceForType on both the message and its
     * builder returns it.
     */
    private static final Uint64Records defaultInstance;


    /**
     * Encoded byte count cached by getSerializedSize, with -1 meaning not yet computed; because a
     * built message's field values never change, the cached count stays correct for the life of
     * the instance.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Cached answer of isInitialized: -1 means not yet asked and 1 means initialized; no path in
     * this class stores any other value.
     */
    private int memoizedIsInitialized = -1;

    /**
     * Message presence mask; only bit 1, for value, is used, because the repeated list signals
     * absence by being empty and needs no bit of its own.
     */
    private int bitField;
    private long value_;
    /**
     * Either Collections.emptyList or a list the builder froze when building; it can also be the
     * very list of a message the builder merged from, shared by reference rather than copied.
     */
    private List<Long> values_;

    /**
     * Hands the builder to the base class constructor; the field values themselves are copied in
     * afterwards by buildPartialMessage, which has access to these private fields.
     */
    private Uint64Records(Uint64RecordsBuilder builder) {
      super(builder);
    }

    /**
     * Constructor that buildPartialMessage calls; the byte argument is ignored and serves only to
     * give it a signature distinct from the private one it delegates to.
     */
    Uint64Records(Uint64RecordsBuilder builder, byte unused) {
      this(builder);
    }

    /**
     * Used by the static block to create the default instance, whose fields are then set directly
     * rather than through a builder.
     */
    private Uint64Records() {
    }

    static {
      // The default instance gets value 0 with no presence bit and an empty immutable list, so its
      // encoded size is 0 and writeTo emits nothing for it.
      defaultInstance = new Uint64Records();
      defaultInstance.value_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    /**
     * Returns a new builder already holding prototype's present fields; the repeated list is
     * adopted by reference and only copied when the builder first changes it.
     */
    public static Uint64RecordsBuilder newBuilderFrom(Uint64Records prototype) { return Uint64RecordsBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Records getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Returns an empty builder through Uint64RecordsBuilder.create, which is the same thing
     * newBuilderForType returns.
     */
    public static Uint64RecordsBuilder newBuilder() { return Uint64RecordsBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
      // Tests presence, not value: after setValue(0) this is true while getValue returns 0, and
      // field 1 is then still written to the wire with value 0.
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final long getValue() {
      // Returns the stored value even when hasValue is false; a builder that never set it leaves 0
      // here, so check hasValue to tell an explicit 0 from an absent field.
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // A cached size other than -1 is returned at once; the full count below runs only on the
      // first call and then stores its result.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Field 1 costs one tag byte plus the varint of the value; value 300 encodes in 2 varint
      // bytes, so the field costs 3, and value 5 costs 2.
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      {
        // Sums only the varint lengths of the repeated values, without tags; each value from 0 to
        // 127 takes 1 byte, 300 takes 2, and any value with the top bit set takes 10.
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per element because each is written under its own tag 16, which fits
        // in one byte; values [1, 300] give 3 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // A cached answer is returned at once; otherwise 1 is recorded and true reported, since this
      // message declares no required fields that could be missing.
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      // Returns a fresh empty builder and ignores this message's contents; use toBuilder to start
      // from this message's values.
      return Uint64RecordsBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      // Returns a builder seeded with this message's present fields; the values list is shared
      // with this message until the builder first modifies it, at which point the builder copies
      // it.
      return Uint64RecordsBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      // Delegates Java serialization replacement to the base class unchanged, so this class adds
      // nothing of its own to the serialized form.
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing so it always agrees with the bytes emitted below; the
      // returned value is not needed here.
      getSerializedSize();
      // Field 1 is written only when its presence bit is set, whatever its value, so an explicit 0
      // still appears on the wire.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      // Values are emitted unpacked, each under its own tag 16, which is exactly the layout
      // getSerializedSize counts; an empty list writes nothing.
      for (int i = 0; i < values_.size(); i++) {
        output.writeUInt64(2, values_.get(i));
      }
    }

    /**
     * Mutable builder for Uint64Records: bit 1 of bitField marks value as set, and bit 2 marks
     * values_ as a private ArrayList this builder may change in place.
     */
    public static final class Uint64RecordsBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64RecordsOrBuilder {
      private int bitField;
      private long value_;
      /**
       * Begins as the shared immutable empty list; ensureValuesIsMutable swaps in a private
       * ArrayList before the first element is added, so an untouched builder allocates nothing.
       */
      private List<Long> values_ = Collections.emptyList();

      private Uint64RecordsBuilder() {
      }

      /**
       * Merges wire data into this builder in place: singular field 1 is overwritten, repeated
       * field 2 is extended in either wire form, and parsing ends on tag 0 or when
       * parseUnknownField returns false.
       */
      private Uint64RecordsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input, or the current length limit, is exhausted, so the merge ends
            // normally and returns the builder.
            case 0:
              return this;
            // Any other tag goes to the base class, which skips fields it does not know; when it
            // returns false the merge stops and returns the builder with whatever was read so far.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field appears twice, the
            // later value overwrites the earlier one.
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            // Tag 16 is field 2 as a single varint; each occurrence appends one element in arrival
            // order.
            case 16: {
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2), carrying several
            // varints back to back in one run.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              // Confines reads to the declared run so the loop ends exactly at its end; a run of
              // length 3 with bytes 01 AC 02 yields values 1 and 300, and length 0 adds nothing.
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
              // Restores the enclosing limit so the tags that follow the run are read against the
              // full input again; without it the next readTag would see the exhausted run.
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      /**
       * Get an instance of this builder in its default state.
       */
      static Uint64RecordsBuilder create() {
        // Factory used by the message class's newBuilder, newBuilderFrom, newBuilderForType and
        // toBuilder; the constructor itself is private.
        return new Uint64RecordsBuilder();
      }

      /**
       * Returns the builder to its empty state: value 0 with bit 1 cleared, and values back to the
       * shared empty list with bit 2 cleared so the next add makes a private copy.
       */
      private Uint64RecordsBuilder resetFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        values_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      /**
       * Clones through buildPartialMessage, which also freezes this builder's list; the clone then
       * adopts that frozen list, so both builders copy before their next change and neither sees
       * the other's edits.
       */
      private Uint64RecordsBuilder copy() {
        return new Uint64RecordsBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      private void ensureValuesIsMutable() {
        // While bit 2 is clear the list may be shared with a built message, another builder or the
        // empty-list singleton, so it is copied into a new ArrayList and bit 2 set before any
        // change.
        if ((bitField & 0x00000002)!= 0x00000002) {
          values_ = new ArrayList<>(values_);
          bitField |= 0x00000002;
         }
      }

      /**
       * <code>optional uint64 value = 1;</code>
       */
      public final Uint64RecordsBuilder setValue(long value) {
        // Sets the value and its presence bit; setting 0 still marks the field present, so it will
        // be written.
        bitField |= 0x00000001;
        value_ = value;
        return this;
      }

      public final Uint64RecordsBuilder mergeFromMessage(Uint64Records other) {
        // Merging the default instance would change nothing, so the reference check returns at
        // once; an equal but distinct empty message goes through the normal path with the same
        // result.
        if (other == Uint64Records.getDefaultInstance()) return this;

        // Only fields other has set overwrite this builder's values; fields absent in other leave
        // the current values alone.
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        // An empty local list simply takes other's list by reference, with bit 2 cleared so a
        // later add copies it instead of changing other; a non-empty one is made private and
        // extended, so [1, 2] merged with [3] becomes [1, 2, 3].
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }

        }
        return this;
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      public final Uint64RecordsBuilder addAllValues(
          Iterable<? extends Long> values) {
        // Makes the list private first, then appends every element of values through the base
        // class helper, after any values already present.
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

      /**
       * Builds without a check through buildPartialMessage, then asks the result isInitialized; a
       * false answer raises the base class's uninitialized-message exception instead of returning.
       */
      public final Uint64Records buildMessage() {
        Uint64Records result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and copies value, presence and list into it; the builder stays usable
       * afterwards and later changes to it do not reach this result.
       */
      public final Uint64Records buildPartialMessage() {
        Uint64Records result = new Uint64Records(this, (byte) 0);
        // Only bit 1 is carried over; bit 2 is the builder's private ownership flag and has no
        // meaning inside the message.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.value_ = value_;
        // If the builder owns its list, the list is wrapped unmodifiable and bit 2 cleared, so
        // message and builder share one frozen list and the builder's next change copies it
        // instead of altering the built message.
        if ((bitField & 0x00000002) == 0x00000002) {
          values_ = Collections.unmodifiableList(values_);
          bitField = (bitField & ~0x00000002);
        }
        result.values_ = values_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        // Generic build entry point from the base class; it applies the same initialization check
        // as buildMessage.
        return buildMessage();
      }

      @Override
      public final MessageLite buildPartial() {
        // Generic partial build; returns the message without asking isInitialized.
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        // Both clear entry points reset the builder the same way through resetFields.
        return resetFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        // Every clone variant returns an independent builder produced by copy.
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        // Never actually throws CloneNotSupportedException; the copy is produced through copy like
        // the other clone variants.
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Uint64Records.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Uint64Records.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // The builder holds no required fields, so it always reports itself initialized.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Both stream merge entry points route to mergeFromStream, so parsing behaves the same
        // whichever base class method is used.
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Casts without a type check, so passing any other message class throws
        // ClassCastException; callers must hand in a Uint64Records.
        return mergeFromMessage((Uint64Records) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }
  }

  public interface Uint64RecordsOrBuilder extends MessageLiteOrBuilder{}

  /**
   * Message with the same wire layout as Uint64Records, optional uint64 field 1 (value) and
   * repeated uint64 field 2 (values), filled through Uint64ValuesBuilder.
   */
  public static final class Uint64Values extends
      GeneratedMessageLite implements Uint64ValuesOrBuilder{

    /**
     * Shared empty instance set up in the static block; builders skip merging it by reference
     * comparison, and both getDefaultInstanceForType methods return it.
     */
    private static final Uint64Values defaultInstance;


    /**
     * Encoded size cache, -1 until getSerializedSize first runs and then the byte count, which
     * stays valid because built fields never change.
     */
    private int memoizedSerializedSize = -1;
    /**
     * isInitialized cache: -1 until first asked, then 1.
     */
    private int memoizedIsInitialized = -1;

    /**
     * Bit 1 records that value was set; the list carries no bit because emptiness marks absence.
     */
    private int bitField;
    private long value_;
    /**
     * List handed over by the builder at build time: empty, frozen unmodifiable, or adopted by
     * reference from a message the builder merged.
     */
    private List<Long> values_;

    private Uint64Values(Uint64ValuesBuilder builder) {
      super(builder);
    }

    /**
     * Called from buildPartialMessage; the unused byte only distinguishes this signature from the
     * private builder constructor.
     */
    Uint64Values(Uint64ValuesBuilder builder, byte unused) {
      this(builder);
    }

    private Uint64Values() {
    }

    static {
      // Default instance: value 0 without a presence bit and an empty list, so it serializes to
      // zero bytes.
      defaultInstance = new Uint64Values();
      defaultInstance.value_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    /**
     * Returns a new builder pre-filled with prototype's present fields through mergeFromMessage;
     * the list is shared until the builder changes it.
     */
    public static Uint64ValuesBuilder newBuilderFrom(Uint64Values prototype) { return Uint64ValuesBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Values getDefaultInstance() {
      return defaultInstance;
    }

    public static Uint64ValuesBuilder newBuilder() { return Uint64ValuesBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
      // True only when field 1 was set while building, even when it was set to 0.
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final long getValue() {
      // Returns 0 when the field was never set in the builder, so pair it with hasValue to tell an
      // explicit 0 from absence.
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // Returns the cached count when available; a built message is not modified afterwards, so
      // the cache cannot go stale.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Field 1 costs one tag byte plus the value's varint; value 1 costs 2 bytes and value 128
      // costs 3.
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      {
        // Counts varint bytes of the repeated values only; the tags are added separately below.
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // One tag byte per value since each value carries tag 16; three values of 5 each cost 3
        // data bytes plus 3 tag bytes, 6 in total.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // Computes once: records 1 and returns true, because no field is required, and later calls
      // return the cached 1.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return Uint64ValuesBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      // Builder seeded from this message's present fields; the list is shared until the builder
      // modifies it.
      return Uint64ValuesBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // Caches the size before emitting bytes; the result is discarded here but later size queries
      // reuse it.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      // Each value is written under its own field-2 tag, matching the unpacked count in
      // getSerializedSize.
      for (int i = 0; i < values_.size(); i++) {
        output.writeUInt64(2, values_.get(i));
      }
    }

    /**
     * Builder for Uint64Values; bit 1 means value is set and bit 2 means values_ is a private
     * mutable ArrayList owned by this builder.
     */
    public static final class Uint64ValuesBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64ValuesOrBuilder {
      private int bitField;
      private long value_;
      /**
       * Shared empty list until the first add copies it into a private ArrayList through
       * ensureValuesIsMutable.
       */
      private List<Long> values_ = Collections.emptyList();

      private Uint64ValuesBuilder() {
      }

      /**
       * Reads tags until tag 0 or a refused unknown field, overwriting field 1 and appending to
       * field 2 in whichever encoding arrives, both forms possibly mixed in one input.
       */
      private Uint64ValuesBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input or of the current limit: the merge is complete and the builder
            // returned.
            case 0:
              return this;
            // Unknown fields are handed to the base class to skip; a false answer ends the merge
            // with the fields read so far.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Field 1 as a varint under tag 8; a repeat replaces the earlier value.
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            // Field 2 as one varint per tag 16, appended in arrival order.
            case 16: {
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Field 2 length-delimited under tag 18: a run of varints that all append to values_.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              // Limits reading to the run's length so the inner loop stops at its end; a 2-byte
              // run 05 06 yields 5 and 6.
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
              // Returns to the enclosing limit so the following tags are read normally.
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      /**
       * Get an instance of this builder in its default state.
       */
      static Uint64ValuesBuilder create() {
        return new Uint64ValuesBuilder();
      }

      /**
       * Zeros value and drops its bit, then returns the list to the shared empty list with bit 2
       * cleared so nothing built earlier is touched.
       */
      private Uint64ValuesBuilder resetFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        values_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      /**
       * Copies through a partial build, which freezes this builder's list, so both builders share
       * it until either one changes it and copies.
       */
      private Uint64ValuesBuilder copy() {
        return new Uint64ValuesBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      private void ensureValuesIsMutable() {
        // Copy-on-write check: without bit 2 the list may be shared, so a private ArrayList
        // replaces it before the caller adds anything.
        if ((bitField & 0x00000002)!= 0x00000002) {
          values_ = new ArrayList<>(values_);
          bitField |= 0x00000002;
        }
      }

      /**
       * <code>optional uint64 value = 1;</code>
       */
      public final Uint64ValuesBuilder setValue(long value) {
        bitField |= 0x00000001;
        value_ = value;
        return this;
      }

      public final Uint64ValuesBuilder mergeFromMessage(Uint64Values other) {
        // Merging the shared empty instance is a no-op, so it returns immediately.
        if (other == Uint64Values.getDefaultInstance()) return this;

        // Field 1 is copied only when other has it set; otherwise this builder's value stays.
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        // An empty local list adopts other's by reference with bit 2 cleared; otherwise the local
        // list is made private and other's values appended after the existing ones.
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }

        }
        return this;
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      public final Uint64ValuesBuilder addAllValues(
          Iterable<? extends Long> values) {
        // Ensures a private list, then appends all given values after the current ones.
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

      /**
       * Partial build followed by the isInitialized check, which raises the base class's
       * uninitialized-message exception on a false answer.
       */
      public final Uint64Values buildMessage() {
        Uint64Values result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies value, its presence bit and the list into a new message; the builder can keep being
       * used.
       */
      public final Uint64Values buildPartialMessage() {
        Uint64Values result = new Uint64Values(this, (byte) 0);
        // Message bits start empty and only bit 1 is translated, since bit 2 means list ownership
        // in the builder only.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.value_ = value_;
        // Freezes an owned list and clears bit 2, so the message's list cannot change through this
        // builder afterwards; the builder copies on its next add.
        if ((bitField & 0x00000002) == 0x00000002) {
          values_ = Collections.unmodifiableList(values_);
          bitField = (bitField & ~0x00000002);
        }
        result.values_ = values_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        return buildMessage();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Uint64Values.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Uint64Values.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so the builder always reports initialized.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast: any other message class throws ClassCastException.
        return mergeFromMessage((Uint64Values) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }
  }

  public interface Uint64ValuesOrBuilder extends MessageLiteOrBuilder{}

  /**
   * Message with optional uint64 field 1 (value), optional uint64 field 2 (total) and repeated
   * uint64 field 3 (values), built by Uint64StatsBuilder.
   */
  public static final class Uint64Stats extends
      GeneratedMessageLite implements Uint64StatsOrBuilder{

    /**
     * Empty shared instance from the static block; returned by both getDefaultInstanceForType
     * methods and skipped by reference in merges.
     */
    private static final Uint64Stats defaultInstance;


    /**
     * -1 until getSerializedSize caches the encoded size.
     */
    private int memoizedSerializedSize = -1;
    /**
     * -1 until isInitialized first runs, then 1.
     */
    private int memoizedIsInitialized = -1;

    /**
     * Presence bits: 1 for value, 2 for total; the list needs none because emptiness marks
     * absence.
     */
    private int bitField;
    private long value_;
    /**
     * Repeated field 3, assigned once at build time: empty, frozen, or adopted from a merged
     * message.
     */
    private List<Long> values_;

    /**
     * Field 2; meaningful only when bit 2 is set, otherwise whatever the builder held, which is 0
     * unless a reset or parse left it otherwise.
     */
    private long total_;

    private Uint64Stats(Uint64StatsBuilder builder) {
      super(builder);
    }

    Uint64Stats(Uint64StatsBuilder builder, byte unused) {
      this(builder);
    }

    private Uint64Stats() {
    }

    static {
      // Default instance with both scalars 0 and unset and an empty list, so it encodes to
      // nothing.
      defaultInstance = new Uint64Stats();
      defaultInstance.value_ = 0L;
      defaultInstance.total_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    /**
     * Builder pre-filled with prototype's present scalars and its list, shared until the builder
     * changes it.
     */
    public static Uint64StatsBuilder newBuilderFrom(Uint64Stats prototype) { return Uint64StatsBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Stats getDefaultInstance() {
      return defaultInstance;
    }

    public static Uint64StatsBuilder newBuilder() { return Uint64StatsBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
      // Bit 1: field 1 was set, even when set to 0.
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final long getValue() {
      return value_;
    }

    /**
     * <code>optional uint64 total = 2;</code>
     */
    public final boolean hasTotal() {
      // Bit 2: total was set, even when set to 0, in which case field 2 is still written.
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint64 total = 2;</code>
     */
    public final long getTotal() {
      // Returns total_ regardless of presence; check hasTotal to tell an explicit 0 from absence.
      return total_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // Cached size returned when already computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Field 1: one tag byte plus the value's varint.
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      // Field 2 follows the same rule; total 1000 needs 2 varint bytes, so it costs 3.
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeUInt64Size(2, total_);
      }
      {
        // Varint bytes of the field-3 values only, without their tags.
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // One tag byte (24) per value because field 3 is written unpacked; values [1, 2] cost 2
        // data bytes plus 2 tag bytes.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // First call stores 1 and returns true, since no field is required; later calls return the
      // cached 1.
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return Uint64StatsBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      // Builder seeded with this message's fields, sharing its list until the builder changes it.
      return Uint64StatsBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing; the returned value is unused here.
      getSerializedSize();
      // Scalars are written in field order and only when their presence bits are set.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, total_);
      }
      // Each value gets its own tag 24, the unpacked layout the size count assumes.
      for (int i = 0; i < values_.size(); i++) {
        output.writeUInt64(3, values_.get(i));
      }
    }

    /**
     * Builder for Uint64Stats: bit 1 means value set, bit 2 means total set, and bit 4 means
     * values_ is privately owned and mutable.
     */
    public static final class Uint64StatsBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64StatsOrBuilder {
      private int bitField;
      private long value_;
      private long total_;
      /**
       * Shared empty list until ensureValuesIsMutable copies it into a private ArrayList.
       */
      private List<Long> values_ = Collections.emptyList();

      private Uint64StatsBuilder() {
      }

      /**
       * Merges encoded fields until tag 0 or a refused unknown tag: scalars overwrite, and field 3
       * appends in either its one-per-tag or its length-delimited form.
       */
      private Uint64StatsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input or of the current limit ends the merge normally.
            case 0:
              return this;
            // Unknown tag: skipped by the base class, or the merge ends when the base class
            // returns false.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8: field 1 varint; a repeat overwrites.
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            // Tag 16: field 2 varint, with bit 2 marking total as set.
            case 16: {
              bitField |= 0x00000002;
              total_ = input.readUInt64();
              break;
            }
            // Tag 24: one field-3 value per tag.
            case 24: {
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Tag 26 (3 << 3 | 2): field 3 as a length-delimited run of varints.
            case 26: {
              // packed encoding
              int length = input.readRawVarint32();
              // Reads only within the run; length 4 with bytes 01 02 AC 02 yields 1, 2 and 300.
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
              // Restores the outer limit after the run so later tags parse normally.
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      /**
       * Get an instance of this builder in its default state.
       */
      static Uint64StatsBuilder create() {
        return new Uint64StatsBuilder();
      }

      /**
       * Clears both scalars and their bits and resets the list to the shared empty list with bit 4
       * cleared, so the next add copies.
       */
      private Uint64StatsBuilder resetFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        total_ = 0L;
        bitField = (bitField & ~0x00000002);
        values_ = Collections.emptyList();
        bitField = (bitField & ~0x00000004);
        return this;
      }

      /**
       * Clones through a partial build; the frozen list is then shared by both builders until one
       * of them changes it and copies.
       */
      private Uint64StatsBuilder copy() {
        return new Uint64StatsBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 3;</code>
       */
      private void ensureValuesIsMutable() {
        // Copy-on-write: with bit 4 clear the list may be shared with a message or another
        // builder, so it is copied before any change.
        if ((bitField & 0x00000004)!= 0x00000004) {
          values_ = new ArrayList<>(values_);
          bitField |= 0x00000004;
         }
      }

      /**
       * <code>optional uint64 value = 1;</code>
       */
      public final Uint64StatsBuilder setValue(long value) {
        // Sets field 1 and marks it present, also for 0.
        bitField |= 0x00000001;
        value_ = value;
        return this;
      }

      public final Uint64StatsBuilder mergeFromMessage(Uint64Stats other) {
        // The shared default has nothing to merge, so the identity check returns at once.
        if (other == Uint64Stats.getDefaultInstance()) return this;

        // Scalars from other overwrite this builder's only when other has them set.
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        // Adopts other's list by reference when the local one is empty, clearing bit 4 so a later
        // add copies; otherwise appends after making the local list private.
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField = (bitField & ~0x00000004);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }

        }
        return this;
      }

      /**
       * <code>repeated uint64 values = 3;</code>
       */
      public final Uint64StatsBuilder addAllValues(
          Iterable<? extends Long> values) {
        // Makes the list private first, then appends all elements after the current ones.
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

      /**
       * Partial build plus the isInitialized check, throwing the base class's
       * uninitialized-message exception if it fails.
       */
      public final Uint64Stats buildMessage() {
        Uint64Stats result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * <code>optional uint64 total = 2;</code>
       */
      public final Uint64StatsBuilder setTotal(long total) {
        // Sets field 2 and its presence bit 2; a total of 0 is still recorded as present.
        bitField |= 0x00000002;
        total_ = total;
        return this;
      }

      /**
       * Copies both scalars with their bits and hands over the list; the builder stays usable.
       */
      public final Uint64Stats buildPartialMessage() {
        Uint64Stats result = new Uint64Stats(this, (byte) 0);
        // Builder bits 1 and 2 map one-to-one onto message bits; bit 4 is ownership only and is
        // not carried.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.value_ = value_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.total_ = total_;
        // An owned list is frozen unmodifiable and bit 4 cleared, so the built message's list
        // stays fixed while the builder copies on its next change.
        if ((bitField & 0x00000004) == 0x00000004) {
          values_ = Collections.unmodifiableList(values_);
          bitField = (bitField & ~0x00000004);
        }
        result.values_ = values_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        return buildMessage();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Uint64Stats.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Uint64Stats.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so the builder always reports initialized.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to Uint64Stats; another message class throws ClassCastException.
        return mergeFromMessage((Uint64Stats) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }
  }

  public interface Uint64StatsOrBuilder extends MessageLiteOrBuilder{}


  // Lite protobuf messages: the acknowledgement message with its sequence-id list builder,
  // the message info and message reference messages with their builders, and the interfaces
  // that describe them.
  public interface RequestOrBuilder extends MessageLiteOrBuilder {

  }

  public interface BodyOrBuilder extends MessageLiteOrBuilder {

  }

  public interface ErrorOrBuilder extends MessageLiteOrBuilder {

  }

  /**
   * Acknowledgement message with optional uint64 field 1 (seqId) and repeated uint64 field 2
   * (ids), filled by SeqIdListBuilder.
   */
  public static final class Ack extends GeneratedMessageLite implements
          AckOrBuilder {
    /**
     * Created while the class initializes; the static block at the end of the class sets its
     * fields, and both run before class initialization completes, so callers only see the finished
     * instance.
     */
    private static final Ack defaultInstance = new Ack();

    private Ack() {}

    /**
     * Passes the builder to the base class; buildPartialAck assigns the fields afterwards.
     */
    private Ack(SeqIdListBuilder builder) {
      super(builder);
    }

    /**
     * Called by buildPartialAck; the byte argument is ignored and only separates the signatures.
     */
    Ack(SeqIdListBuilder builder, byte unused) {
      this(builder);
    }

    public static Ack getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence mask: bit 1 marks seqId as set; ids need no bit.
     */
    private int bitField0_;

    private long seqId_;

    public boolean hasSeqId() {
      // True after setSeqId or a parsed field 1, even when the value is 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getSeqId() {
      return seqId_;
    }

    /**
     * Repeated ids, handed over by the builder at build time: empty, frozen unmodifiable, or
     * adopted from a merged Ack.
     */
    private List<Long> ids_;

    /**
     * -1 until isInitialized caches 1.
     */
    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // No required fields: the first call stores 1 and returns true.
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * -1 until getSerializedSize runs; an Ack does not change after building, so the cache stays
     * valid.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // seqId costs a tag byte plus its varint; seqId 7 costs 2 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, seqId_);
      }

      {
        // Sums the varint lengths of the ids; for ids [100, 200] that is 1 + 2 = 3, before one tag
        // byte each is added.
        int dataSize = 0;
        for (int i = 0; i < ids_.size(); i++) {
          dataSize += CodedOutputStream
                  .computeUInt64SizeNoTag(ids_.get(i));
        }
        size += dataSize;

        // one tag byte per repeated element
        size += 1 * ids_.size();

      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Returns an empty SeqIdListBuilder.
     */
    public static SeqIdListBuilder newBuilder() { return SeqIdListBuilder.create(); }
    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype's present fields, sharing its ids until changed.
     */
    public static SeqIdListBuilder newBuilder(Ack prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public MessageLite.Builder toBuilder() { return newBuilder(this); }
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Caches the size before emitting bytes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, seqId_);
      }
      // ids are written unpacked under tag 16, one per element, matching the size count.
      for (int i = 0; i < ids_.size(); i++) {
        output.writeUInt64(2, ids_.get(i));
      }
    }

    /**
     * Builder for Ack: bit 1 of bitField0_ marks seqId as set, and bit 2 marks ids_ as a private
     * mutable ArrayList.
     */
    public static final class SeqIdListBuilder extends
            GeneratedMessageLite.Builder implements AckOrBuilder {
      private SeqIdListBuilder() {
      }

      static SeqIdListBuilder create() {
        return new SeqIdListBuilder();
      }

      /**
       * Zeros seqId and clears bit 1 with mask 0xfffffffe, then resets ids to the shared empty
       * list and clears bit 2 with mask 0xfffffffd.
       */
      private SeqIdListBuilder clearAll() {
        super.clear_2();
        seqId_ = 0L;
        bitField0_ = (bitField0_ & 0xfffffffe);
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & 0xfffffffd);
        return this;
      }

      /**
       * Clones through buildPartialAck, which freezes this builder's list; both builders then copy
       * before their next change.
       */
      private SeqIdListBuilder copy() {
        return create().mergeFrom(buildPartialAck());
      }

      /**
       * Partial build, then the isInitialized check, which raises the base class's
       * uninitialized-message exception on a false answer.
       */
      public Ack buildAck() {
        Ack result = buildPartialAck();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies seqId with its bit and hands over the ids list; the builder remains usable
       * afterwards.
       */
      public Ack buildPartialAck() {
        Ack result = new Ack(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only bit 1 maps into the message; bit 2 is the builder's ownership flag.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.seqId_ = seqId_;
        // An owned list is wrapped unmodifiable and bit 2 cleared, so the Ack keeps a fixed list
        // and the builder copies it on its next change.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          ids_ = Collections.unmodifiableList(ids_);
          bitField0_ = (bitField0_ & 0xfffffffd);
        }
        result.ids_ = ids_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public SeqIdListBuilder mergeFrom(Ack other) {
        // Merging the shared default is a no-op, so it returns at once.
        if (other == Ack.getDefaultInstance()) return this;
        if (other.hasSeqId()) {
          setSeqId(other.getSeqId());
        }
        // Empty local ids adopt other's list by reference with bit 2 cleared; otherwise the local
        // list is made private and other's ids appended, so [1] then [2, 3] gives [1, 2, 3].
        if (!other.ids_.isEmpty()) {
          if (ids_.isEmpty()) {
            ids_ = other.ids_;
            bitField0_ = (bitField0_ & 0xfffffffd);
          } else {
            ensureIdsIsMutable();
            ids_.addAll(other.ids_);
          }

        }
        return this;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field; seqId is overwritten and ids appended
       * in either wire form.
       */
      private SeqIdListBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input or limit: the merge is done.
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge with what has been read.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8: field 1 varint; a repeat overwrites.
            case 8: {
              bitField0_ |= 0x00000001;
              seqId_ = input.readUInt64();
              break;
            }
            // Tag 16: one id per tag, appended in order.
            case 16: {
              ensureIdsIsMutable();
              ids_.add(input.readUInt64());
              break;
            }
            // Tag 18: field 2 as a length-delimited run of varints.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              // Confines reads to the run so the loop ends exactly at its end; a length of 0 adds
              // nothing.
              int limit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureIdsIsMutable();
                ids_.add(value);
              }
              // Back to the enclosing limit for the next tag.
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      /**
       * Builder bits: 1 for seqId set, 2 for ids_ privately owned and mutable.
       */
      private int bitField0_;

      private long seqId_ ;

      /**
       * Sets seqId and marks it present, also for 0.
       */
      public SeqIdListBuilder setSeqId(long value) {
        bitField0_ |= 0x00000001;
        seqId_ = value;

        return this;
      }

      /**
       * Starts as the shared empty list; ensureIdsIsMutable copies it before the first add.
       */
      private List<Long> ids_ = Collections.emptyList();
      /**
       * Copy-on-write: without bit 2 the list may be shared with a built or merged Ack, so it is
       * copied before any change.
       */
      private void ensureIdsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          ids_ = new ArrayList<Long>(ids_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * Makes ids private, then appends every value through the base class helper.
       */
      public SeqIdListBuilder addAllIds(
              Iterable<? extends Long> values) {
        ensureIdsIsMutable();
        GeneratedMessageLite.Builder.addAll(values, ids_);

        return this;
      }

      @Override
      public final MessageLite build() {
        // Generic build entry point, with the same check as buildAck.
        return buildAck();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialAck();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        // Both clear entry points share clearAll.
        return clearAll();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearAll();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        // Every clone variant returns an independent builder made by copy.
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Ack.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Ack.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // The builder always reports initialized; there are no required fields.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast; a non-Ack argument throws ClassCastException.
        return mergeFrom((Ack) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Completes the default instance: seqId 0 without its bit and ids empty, so it encodes to
      // zero bytes.
      defaultInstance.seqId_ = 0L;
      defaultInstance.ids_ = Collections.emptyList();
    }
  }

  public interface MessageInfoOrBuilder extends MessageLiteOrBuilder {

  }

  /**
   * Message with optional uint64 msgId (1), uint32 type (2), bool flag (3) and uint64 timestamp
   * (4), filled by InfoBuilder.
   */
  public final static class MessageInfo extends GeneratedMessageLite
          implements MessageInfoOrBuilder {
    /**
     * Created at class initialization; the closing static block sets its fields before
     * initialization finishes.
     */
    private static final MessageInfo defaultInstance = new MessageInfo();

    private MessageInfo() {}

    private MessageInfo(InfoBuilder builder) {
      super(builder);
    }

    /**
     * Called by buildPartialInfo; the byte argument is ignored.
     */
    MessageInfo(InfoBuilder builder, byte unused) {
      this(builder);
    }

    public static MessageInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 1 msgId, 2 type, 4 flag, 8 timestamp.
     */
    private int bitField0_;
    private long msgId_;

    public boolean hasMsgId() {
      // Presence test; msgId may be set to 0 and still count as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getMsgId() {
      return msgId_;
    }

    /**
     * Field 2, read and written as an unsigned 32-bit varint, so a negative int goes out as a
     * large unsigned value taking 5 bytes.
     */
    private int type_;

    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getType() {
      return type_;
    }

    private boolean flag_;

    public boolean hasFlag() {
      // Bit 4: flag was set, so an explicit false and an absent flag can be told apart.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean getFlag() {
      return flag_;
    }

    private long timestamp_;

    public boolean hasTimestamp() {
      // Bit 8: timestamp was set.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public long getTimestamp() {
      return timestamp_;
    }

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      // Stores 1 on the first call and returns true; no field is required.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size returned when available.
      if (size != -1) return size;

      size = 0;
      // msgId: tag byte plus varint.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, msgId_);
      }
      // type: tag byte plus unsigned varint; 200 costs 1 + 2 = 3 bytes.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeUInt32Size(2, type_);
      }
      // flag: tag byte plus one value byte, 2 bytes whenever present.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBoolSize(3, flag_);
      }
      // timestamp: tag byte plus varint; a value of 2^35 needs 6 varint bytes, 7 in all.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeUInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Returns an empty InfoBuilder.
     */
    public static InfoBuilder newBuilder() { return InfoBuilder.create(); }
    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype's present fields.
     */
    public static InfoBuilder newBuilder(MessageInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public MessageLite.Builder toBuilder() { return newBuilder(this); }
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size first; fields then follow in number order, each only when its bit is set.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, msgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, flag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, timestamp_);
      }
    }
    /**
     * Builder for MessageInfo; bitField0_ uses the same bits as the message: 1 msgId, 2 type, 4
     * flag, 8 timestamp.
     */
    public static final class InfoBuilder extends
            GeneratedMessageLite.Builder implements MessageInfoOrBuilder {
      private InfoBuilder() {
      }

      static InfoBuilder create() {
        return new InfoBuilder();
      }

      /**
       * Returns every field to its zero value and clears its bit; each mask, such as 0xfffffffb,
       * removes exactly one bit, here 4.
       */
      private InfoBuilder clearAll() {
        super.clear_2();
        msgId_ = 0L;
        bitField0_ = (bitField0_ & 0xfffffffe);
        type_ = 0;
        bitField0_ = (bitField0_ & 0xfffffffd);
        flag_ = false;
        bitField0_ = (bitField0_ & 0xfffffffb);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & 0xfffffff7);
        return this;
      }

      /**
       * Clones through a partial build merged into a new builder.
       */
      private InfoBuilder copy() {
        return create().mergeFrom(buildPartialInfo());
      }

      /**
       * Partial build, then the isInitialized check; false raises the base class's
       * uninitialized-message exception.
       */
      public MessageInfo buildInfo() {
        MessageInfo result = buildPartialInfo();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all four fields and their bits; the bit mapping is one-to-one.
       */
      public MessageInfo buildPartialInfo() {
        MessageInfo result = new MessageInfo(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.msgId_ = msgId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.flag_ = flag_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public InfoBuilder mergeFrom(MessageInfo other) {
        // Merging the shared default changes nothing, so it returns at once.
        if (other == MessageInfo.getDefaultInstance()) return this;
        // Each field other has set overwrites this builder's; unset ones are left alone.
        if (other.hasMsgId()) {
          setMsgId(other.getMsgId());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        // Field 4 and its bit 8 are assigned directly here, with the same effect a setter call
        // would have.
        if (other.hasTimestamp()) {
          long timestamp = other.getTimestamp();
          bitField0_ |= 0x00000008;
          timestamp_ = timestamp;
        }
        return this;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field, overwriting whichever of the four
       * fields appears.
       */
      private InfoBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input or limit ends the merge.
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8: msgId.
            case 8: {
              bitField0_ |= 0x00000001;
              msgId_ = input.readUInt64();
              break;
            }
            // Tag 16: type as uint32.
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readUInt32();
              break;
            }
            // Tag 24: flag; any nonzero varint reads as true.
            case 24: {
              bitField0_ |= 0x00000004;
              flag_ = input.readBool();
              break;
            }
            // Tag 32: timestamp.
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Builder presence bits, laid out as in the message.
       */
      private int bitField0_;

      private long msgId_ ;

      /**
       * Sets msgId and bit 1.
       */
      public InfoBuilder setMsgId(long value) {
        bitField0_ |= 0x00000001;
        msgId_ = value;

        return this;
      }

      private int type_ ;

      /**
       * Sets type and bit 2.
       */
      public InfoBuilder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;

        return this;
      }

      private boolean flag_ ;

      /**
       * Sets flag and bit 4; false is still recorded as present and written.
       */
      public InfoBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000004;
        flag_ = value;

        return this;
      }

      /**
       * Field 4 held by the builder; filled by mergeFrom and mergeFromInput and zeroed by
       * clearAll.
       */
      private long timestamp_;

      @Override
      public final MessageLite build() {
        return buildInfo();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialInfo();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return clearAll();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearAll();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return MessageInfo.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return MessageInfo.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // Always initialized; there are no required fields.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast; another message class throws ClassCastException.
        return mergeFrom((MessageInfo) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Default instance: all four fields zero or false with no presence bits, encoding to zero
      // bytes.
      defaultInstance.msgId_ = 0L;
      defaultInstance.type_ = 0;
      defaultInstance.flag_ = false;
      defaultInstance.timestamp_ = 0L;
    }
  }

  public interface MessageRefOrBuilder extends MessageLiteOrBuilder {

  }

  /**
   * Message with optional uint64 msgId (1) and uint32 count (2), filled by RefBuilder.
   */
  public final static class MessageRef extends GeneratedMessageLite
          implements MessageRefOrBuilder {
    /**
     * Created at class initialization and completed by the closing static block.
     */
    private static final MessageRef defaultInstance = new MessageRef();

    private MessageRef() {}

    private MessageRef(RefBuilder builder) {
      super(builder);
    }

    /**
     * Called by buildPartialRef; the byte argument is ignored.
     */
    MessageRef(RefBuilder builder, byte unused) {
      this(builder);
    }

    public static MessageRef getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 1 msgId, 2 count.
     */
    private int bitField0_;
    private long msgId_;

    public boolean hasMsgId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getMsgId() {
      return msgId_;
    }

    private int count_;

    public boolean hasCount() {
      // Bit 2: count was set, also when set to 0.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getCount() {
      return count_;
    }

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      // First call stores 1 and returns true; there are no required fields.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size when already computed.
      if (size != -1) return size;

      size = 0;
      // msgId: tag byte plus varint.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, msgId_);
      }
      // count: tag byte plus unsigned varint; count 5 costs 2 bytes.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeUInt32Size(2, count_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RefBuilder newBuilder() { return RefBuilder.create(); }
    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public static RefBuilder newBuilder(MessageRef prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public MessageLite.Builder toBuilder() { return newBuilder(this); }
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes the present fields in number order.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, msgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count_);
      }
    }

    /**
     * Builder for MessageRef, with the same bit layout as the message.
     */
    public static final class RefBuilder extends
            GeneratedMessageLite.Builder implements MessageRefOrBuilder {
      private RefBuilder() {
      }

      static RefBuilder create() {
        return new RefBuilder();
      }

      /**
       * Zeros both fields and clears bits 1 and 2 with masks 0xfffffffe and 0xfffffffd.
       */
      private RefBuilder clearAll() {
        super.clear_2();
        msgId_ = 0L;
        bitField0_ = (bitField0_ & 0xfffffffe);
        count_ = 0;
        bitField0_ = (bitField0_ & 0xfffffffd);
        return this;
      }

      /**
       * Clones through buildPartialRef merged into a new builder.
       */
      private RefBuilder copy() {
        return create().mergeFrom(buildPartialRef());
      }

      /**
       * Partial build followed by the isInitialized check.
       */
      public MessageRef buildRef() {
        MessageRef result = buildPartialRef();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both fields and their bits one-to-one into a new message.
       */
      public MessageRef buildPartialRef() {
        MessageRef result = new MessageRef(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.msgId_ = msgId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.count_ = count_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public RefBuilder mergeFrom(MessageRef other) {
        // Shared default: nothing to merge.
        if (other == MessageRef.getDefaultInstance()) return this;
        // Fields other has set overwrite this builder's; others stay.
        if (other.hasMsgId()) {
          setMsgId(other.getMsgId());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        return this;
      }

      /**
       * Reads tags until tag 0 or a refused unknown tag.
       */
      private RefBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8: msgId varint.
            case 8: {
              bitField0_ |= 0x00000001;
              msgId_ = input.readUInt64();
              break;
            }
            // Tag 16: count as uint32.
            case 16: {
              bitField0_ |= 0x00000002;
              count_ = input.readUInt32();
              break;
            }
          }
        }
      }

      private int bitField0_;

      private long msgId_ ;

      /**
       * Sets msgId and bit 1.
       */
      public RefBuilder setMsgId(long value) {
        bitField0_ |= 0x00000001;
        msgId_ = value;

        return this;
      }

      private int count_ ;

      /**
       * Sets count and bit 2.
       */
      public RefBuilder setCount(int value) {
        bitField0_ |= 0x00000002;
        count_ = value;

        return this;
      }

      @Override
      public final MessageLite build() {
        return buildRef();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialRef();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return clearAll();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearAll();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return MessageRef.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return MessageRef.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to MessageRef.
        return mergeFrom((MessageRef) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Default instance: both fields zero and nothing present.
      defaultInstance.msgId_ = 0L;
      defaultInstance.count_ = 0;
    }
  }

	public interface ResponseOrBuilder extends MessageLiteOrBuilder {
	}

	public interface AckRecordOrBuilder extends MessageLiteOrBuilder {
	}

	public interface SyncRecordOrBuilder extends MessageLiteOrBuilder {
	}

	public interface ListRecordOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Message with optional uint64 sequence (1), uint64 session_id (2) and bytes signature (3),
	 * filled by AckRecordBuilder.
	 */
	public static final class AckRecord extends
            GeneratedMessageLite implements AckRecordOrBuilder {
        // Use AckRecord.newBuilder() to construct.
        private AckRecord(AckRecordBuilder builder) {
            // Fields are assigned afterwards by the builder's buildPartial.
            super(builder);
        }
        private AckRecord() {}
        
        /**
         * Assigned in the static block; merges skip it by reference.
         */
        private static final AckRecord defaultInstance;
        public static AckRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        public AckRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        /**
         * Returns an empty builder.
         */
        public static AckRecordBuilder newBuilder() {
          return AckRecordBuilder.create();
        }
        /**
         * Returns a builder pre-filled from prototype's present fields.
         */
        public static AckRecordBuilder newBuilder(AckRecord prototype) {
          return AckRecordBuilder.create()
              .mergeFrom(prototype);
        }
        /**
         * Builder for AckRecord; bits 1, 2 and 4 of bitField0_ mark sequence, sessionId and
         * signature as set, matching the message.
         */
        public static final class AckRecordBuilder extends
            GeneratedMessageLite.Builder<AckRecord, AckRecordBuilder>
            implements AckRecordOrBuilder {
          
          private AckRecordBuilder() {}
          
          private static AckRecordBuilder create() {
            return new AckRecordBuilder();
          }
          
          /**
           * Resets the base class state first, then every field with its bit; signature returns to
           * ByteString.EMPTY.
           */
          public AckRecordBuilder clear() {
            super.clear();
            sequence_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            sessionId_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            signature_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
          }
          /**
           * Independent copy via a partial build merged into a new builder; signature bytes are
           * shared, ByteString being immutable.
           */
          public AckRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
          }
          public AckRecord getDefaultInstanceForType() {
            return AckRecord.getDefaultInstance();
          }
          /**
           * Partial build, then the isInitialized check, throwing the base class's
           * uninitialized-message exception on a false answer.
           */
          public AckRecord build() {
            AckRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          /**
           * Copies each field and translates its bit one-to-one.
           */
          public AckRecord buildPartial() {
            AckRecord result = new AckRecord(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            result.sequence_ = sequence_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.sessionId_ = sessionId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.signature_ = signature_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public AckRecordBuilder mergeFrom(AckRecord other) {
            // Shared default: nothing to merge.
            if (other == AckRecord.getDefaultInstance()) return this;
            // Only set fields of other overwrite; signature passes through setSignature's null
            // check.
            if (other.hasSequence()) {
              setSequence(other.getSequence());
            }
            if (other.hasSessionId()) {
              setSessionId(other.getSessionId());
            }
            if (other.hasSignature()) {
              setSignature(other.getSignature());
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          /**
           * Reads tags until tag 0 or a refused unknown field; later occurrences overwrite earlier
           * ones.
           */
          public AckRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
              // End of input or limit ends the merge.
              case 0:
                return this;
              // Tag 8: sequence.
              case 8: {
                bitField0_ |= 0x00000001;
                sequence_ = input.readUInt64();
                break;
              }
              // Tag 16: session id.
              case 16: {
                bitField0_ |= 0x00000002;
                sessionId_ = input.readUInt64();
                break;
              }
              // Tag 26 (3 << 3 | 2): signature as length-delimited bytes.
              case 26: {
                bitField0_ |= 0x00000004;
                signature_ = input.readBytes();
                break;
              }
              // Unknown tags go to the base class; false ends the merge.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              }
            }
          }
          
          /**
           * Builder presence bits, laid out as in the message.
           */
          private int bitField0_;
          
          private long sequence_ ;
          /**
           * Sets sequence and bit 1.
           */
          public AckRecordBuilder setSequence(long value) {
            bitField0_ |= 0x00000001;
            sequence_ = value;
            
            return this;
          }
          
          private long sessionId_ ;
          /**
           * Sets session id and bit 2.
           */
          public AckRecordBuilder setSessionId(long value) {
            bitField0_ |= 0x00000002;
            sessionId_ = value;
            
            return this;
          }
          
          /**
           * Starts empty, matching the default instance.
           */
          private ByteString signature_ = ByteString.EMPTY;
          /**
           * Rejects null with NullPointerException before touching state; an empty ByteString is
           * still recorded as present.
           */
          public AckRecordBuilder setSignature(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            signature_ = value;
            
            return this;
          }
        }
        
        static {
          // Default instance: zeros, empty signature, no bits set.
          defaultInstance = new AckRecord();
          defaultInstance.sequence_ = 0L;
          defaultInstance.sessionId_ = 0L;
          defaultInstance.signature_ = ByteString.EMPTY;
        }
        
        /**
         * Message presence bits: 1 sequence, 2 sessionId, 4 signature.
         */
        private int bitField0_;
        // optional uint64 sequence = 1;
        private long sequence_;
        public boolean hasSequence() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getSequence() {
          return sequence_;
        }
        
        // optional uint64 session_id = 2;
        private long sessionId_;
        public boolean hasSessionId() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getSessionId() {
          return sessionId_;
        }
        
        // optional bytes signature = 3;
        private ByteString signature_;
        public boolean hasSignature() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public ByteString getSignature() {
          return signature_;
        }
        
        private int memoizedIsInitialized = -1;
        /**
         * First call stores 1 and returns true; no field is required.
         */
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Caches the size first; fields then follow in number order when present.
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, sequence_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeUInt64(2, sessionId_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, signature_);
          }
        }
        
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          // Cached size when already computed.
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt64Size(1, sequence_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeUInt64Size(2, sessionId_);
          }
          // signature costs tag, length varint and the bytes; a 5-byte value costs 1 + 1 + 5 = 7.
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeBytesSize(3, signature_);
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        /**
         * Returns an empty builder, ignoring this message.
         */
        public AckRecordBuilder newBuilderForType() { return newBuilder(); }
        /**
         * Returns a builder seeded from this message's present fields.
         */
        public AckRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }

	/**
	 * Message with optional uint64 timestamp (1), bytes payload (2), uint32 count (3) and uint64
	 * updated_at (4), filled by SyncRecordBuilder.
	 */
	public static final class SyncRecord extends
            GeneratedMessageLite implements SyncRecordOrBuilder {
        // Use SyncRecord.newBuilder() to construct.
        private SyncRecord(SyncRecordBuilder builder) {
            super(builder);
        }
        private SyncRecord() {}
        
        /**
         * Set up in the static block with zero and empty values.
         */
        private static final SyncRecord defaultInstance;
        public static SyncRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        public SyncRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        public static SyncRecordBuilder newBuilder() {
          return SyncRecordBuilder.create();
        }
        public static SyncRecordBuilder newBuilder(SyncRecord prototype) {
          return SyncRecordBuilder.create()
              .mergeFrom(prototype);
        }
        /**
         * Builder for SyncRecord; bits 1, 2, 4 and 8 mark timestamp, payload, count and updatedAt
         * as set, matching the message.
         */
        public static final class SyncRecordBuilder extends
            GeneratedMessageLite.Builder<SyncRecord, SyncRecordBuilder>
            implements SyncRecordOrBuilder {
          
          private SyncRecordBuilder() {}
          
          private static SyncRecordBuilder create() {
            return new SyncRecordBuilder();
          }
          
          /**
           * Resets base state, then every field to zero or empty with its bit cleared.
           */
          public SyncRecordBuilder clear() {
            super.clear();
            timestamp_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            payload_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            updatedAt_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
          }
          /**
           * Copy via a partial build merged into a new builder.
           */
          public SyncRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
          }
          public SyncRecord getDefaultInstanceForType() {
            return SyncRecord.getDefaultInstance();
          }
          /**
           * Partial build plus the isInitialized check.
           */
          public SyncRecord build() {
            SyncRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          /**
           * Copies the four fields and their bits one-to-one.
           */
          public SyncRecord buildPartial() {
            SyncRecord result = new SyncRecord(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            result.timestamp_ = timestamp_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.payload_ = payload_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.count_ = count_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
              to_bitField0_ |= 0x00000008;
            }
            result.updatedAt_ = updatedAt_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public SyncRecordBuilder mergeFrom(SyncRecord other) {
            // Shared default: nothing to merge.
            if (other == SyncRecord.getDefaultInstance()) return this;
            // Set fields of other overwrite this builder's; payload goes through setPayload's null
            // check.
            if (other.hasTimestamp()) {
              setTimestamp(other.getTimestamp());
            }
            if (other.hasPayload()) {
              setPayload(other.getPayload());
            }
            // count and updatedAt are assigned directly together with their bits 4 and 8.
            if (other.hasCount()) {
              int count = other.getCount();
              bitField0_ |= 0x00000004;
              count_ = count;
            }
            if (other.hasUpdatedAt()) {
              long updatedAt = other.getUpdatedAt();
              bitField0_ |= 0x00000008;
              updatedAt_ = updatedAt;
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          /**
           * Reads tags until tag 0 or a refused unknown field.
           */
          public SyncRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
              case 0:
                return this;
              // Tag 8: timestamp.
              case 8: {
                bitField0_ |= 0x00000001;
                timestamp_ = input.readUInt64();
                break;
              }
              // Tag 18: payload bytes.
              case 18: {
                bitField0_ |= 0x00000002;
                payload_ = input.readBytes();
                break;
              }
              // Tag 24: count as uint32.
              case 24: {
                bitField0_ |= 0x00000004;
                count_ = input.readUInt32();
                break;
              }
              // Tag 32: updated_at.
              case 32: {
                bitField0_ |= 0x00000008;
                updatedAt_ = input.readUInt64();
                break;
              }
              // Unknown tags go to the base class; false ends the merge.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              }
            }
          }
          
          /**
           * Builder presence bits, message layout.
           */
          private int bitField0_;
          
          private long timestamp_ ;
          /**
           * Sets timestamp and bit 1.
           */
          public SyncRecordBuilder setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
            
            return this;
          }
          
          private ByteString payload_ = ByteString.EMPTY;
          /**
           * Rejects null, then sets payload and bit 2.
           */
          public SyncRecordBuilder setPayload(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            payload_ = value;
            
            return this;
          }
          
          /**
           * Builder value of field 3, set by the two merge paths and zeroed by clear.
           */
          private int count_ ;
          
          /**
           * Builder value of field 4, set by the two merge paths and zeroed by clear.
           */
          private long updatedAt_ ;
        }
        
        static {
          // Default instance: zeros and an empty payload, nothing present.
          defaultInstance = new SyncRecord();
          defaultInstance.timestamp_ = 0L;
          defaultInstance.payload_ = ByteString.EMPTY;
          defaultInstance.count_ = 0;
          defaultInstance.updatedAt_ = 0L;
        }
        
        /**
         * Presence bits: 1 timestamp, 2 payload, 4 count, 8 updatedAt.
         */
        private int bitField0_;
        // optional uint64 timestamp = 1;
        private long timestamp_;
        public boolean hasTimestamp() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
          return timestamp_;
        }
        
        // optional bytes payload = 2;
        private ByteString payload_;
        public boolean hasPayload() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ByteString getPayload() {
          return payload_;
        }
        
        // optional uint32 count = 3;
        private int count_;
        public boolean hasCount() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getCount() {
          return count_;
        }
        
        // optional uint64 updated_at = 4;
        private long updatedAt_;
        public boolean hasUpdatedAt() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public long getUpdatedAt() {
          return updatedAt_;
        }
        
        private int memoizedIsInitialized = -1;
        /**
         * No required fields: the first call caches 1 and returns true.
         */
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Caches the size, then writes present fields in number order.
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, timestamp_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, payload_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeUInt32(3, count_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeUInt64(4, updatedAt_);
          }
        }
        
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          // Cached size when available.
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt64Size(1, timestamp_);
          }
          // payload: tag, length varint and bytes.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeBytesSize(2, payload_);
          }
          // count: tag plus unsigned varint.
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeUInt32Size(3, count_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
              .computeUInt64Size(4, updatedAt_);
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        public SyncRecordBuilder newBuilderForType() { return newBuilder(); }
        public SyncRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }

	/**
	 * Message with optional uint32 code (1), bytes data (2), bool enabled (3) and repeated uint64
	 * ids (4), filled by ListRecordBuilder.
	 */
	public static final class ListRecord extends
            GeneratedMessageLite implements ListRecordOrBuilder {
        // Use ListRecord.newBuilder() to construct.
        private ListRecord(ListRecordBuilder builder) {
            super(builder);
        }
        private ListRecord() {}
        
        /**
         * Assigned in the static block; merges skip it by reference.
         */
        private static final ListRecord defaultInstance;
        public static ListRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        public ListRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        public static ListRecordBuilder newBuilder() {
          return ListRecordBuilder.create();
        }
        public static ListRecordBuilder newBuilder(ListRecord prototype) {
          return ListRecordBuilder.create()
              .mergeFrom(prototype);
        }
        /**
         * Builder for ListRecord: bits 1, 2 and 4 mark code, data and enabled as set, and bit 8
         * marks ids_ as a private mutable list.
         */
        public static final class ListRecordBuilder extends
            GeneratedMessageLite.Builder<ListRecord, ListRecordBuilder>
            implements ListRecordOrBuilder {
          
          private ListRecordBuilder() {}
          
          private static ListRecordBuilder create() {
            return new ListRecordBuilder();
          }
          
          /**
           * Resets every field; ids return to the shared empty list with bit 8 cleared so the next
           * add copies.
           */
          public ListRecordBuilder clear() {
            super.clear();
            code_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            data_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            enabled_ = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            ids_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
          }
          /**
           * Copy via a partial build, which also freezes this builder's list for both builders.
           */
          public ListRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
          }
          public ListRecord getDefaultInstanceForType() {
            return ListRecord.getDefaultInstance();
          }
          public ListRecord build() {
            ListRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          /**
           * Copies scalars and their bits, then hands over the ids list.
           */
          public ListRecord buildPartial() {
            ListRecord result = new ListRecord(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            result.code_ = code_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.data_ = data_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.enabled_ = enabled_;
            // An owned list is wrapped unmodifiable and bit 8 cleared, so the message's ids stay
            // fixed while the builder copies before its next change.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              ids_ = Collections.unmodifiableList(ids_);
              bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.ids_ = ids_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public ListRecordBuilder mergeFrom(ListRecord other) {
            // Shared default: nothing to merge.
            if (other == ListRecord.getDefaultInstance()) return this;
            if (other.hasCode()) {
              setCode(other.getCode());
            }
            if (other.hasData()) {
              setData(other.getData());
            }
            if (other.hasEnabled()) {
              setEnabled(other.getEnabled());
            }
            // Empty local ids adopt other's list by reference with bit 8 cleared; otherwise
            // other's ids are appended to a private copy.
            if (!other.ids_.isEmpty()) {
              if (ids_.isEmpty()) {
                ids_ = other.ids_;
                bitField0_ = (bitField0_ & ~0x00000008);
              } else {
                ensureIdsIsMutable();
                ids_.addAll(other.ids_);
              }
              
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          /**
           * Reads tags until tag 0 or a refused unknown field; ids accept both one-per-tag and
           * length-delimited runs.
           */
          public ListRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
              case 0:
                return this;
              // Tag 8: code as uint32.
              case 8: {
                bitField0_ |= 0x00000001;
                code_ = input.readUInt32();
                break;
              }
              // Tag 18: data bytes.
              case 18: {
                bitField0_ |= 0x00000002;
                data_ = input.readBytes();
                break;
              }
              // Tag 24: enabled.
              case 24: {
                bitField0_ |= 0x00000004;
                enabled_ = input.readBool();
                break;
              }
              // Tag 32: one id per tag.
              case 32: {
                ensureIdsIsMutable();
                ids_.add(input.readUInt64());
                break;
              }
              // Tag 34 (4 << 3 | 2): ids as a length-delimited run of varints.
              case 34: {
                // packed encoding of the repeated ids
                int length = input.readRawVarint32();
                // Confines reading to the run; a run of 3 bytes 01 AC 02 adds ids 1 and 300.
                int limit = input.pushLimit(length);
                while(input.getBytesUntilLimit() > 0) {
                  long value = input.readUInt64();
                  ensureIdsIsMutable();
                  ids_.add(value);
                }
                // Restores the enclosing limit.
                input.popLimit(limit);
                break;
              }
              // Unknown tags go to the base class; false ends the merge.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              }
            }
          }
          
          private int bitField0_;
          
          private int code_ ;
          /**
           * Sets code and bit 1.
           */
          public ListRecordBuilder setCode(int value) {
            bitField0_ |= 0x00000001;
            code_ = value;
            
            return this;
          }
          
          private ByteString data_ = ByteString.EMPTY;
          /**
           * Rejects null, then sets data and bit 2.
           */
          public ListRecordBuilder setData(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            data_ = value;
            
            return this;
          }
          
          private boolean enabled_ ;
          /**
           * Sets enabled and bit 4; false still counts as present.
           */
          public ListRecordBuilder setEnabled(boolean value) {
            bitField0_ |= 0x00000004;
            enabled_ = value;
            
            return this;
          }
          
          /**
           * Shared empty list until ensureIdsIsMutable copies it.
           */
          private List<Long> ids_ = Collections.emptyList();
          /**
           * Copy-on-write: bit 8 clear means the list may be shared, so it is copied first.
           */
          private void ensureIdsIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
              ids_ = new ArrayList<Long>(ids_);
              bitField0_ |= 0x00000008;
            }
          }
          /**
           * Makes the list private, then appends all values.
           */
          public ListRecordBuilder addAllIds(
              Iterable<? extends Long> values) {
            ensureIdsIsMutable();
            super.addAll(values, ids_);
            
            return this;
          }
        }
        
        static {
          // Default instance: zeros, empty data, false and empty ids.
          defaultInstance = new ListRecord();
          defaultInstance.code_ = 0;
          defaultInstance.data_ = ByteString.EMPTY;
          defaultInstance.enabled_ = false;
          defaultInstance.ids_ = Collections.emptyList();
        }
        
        /**
         * Presence bits: 1 code, 2 data, 4 enabled; ids signal absence by being empty.
         */
        private int bitField0_;
        // optional uint32 code = 1;
        private int code_;
        public boolean hasCode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getCode() {
          return code_;
        }
        
        // optional bytes data = 2;
        private ByteString data_;
        public boolean hasData() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ByteString getData() {
          return data_;
        }
        
        // optional bool enabled = 3;
        private boolean enabled_;
        public boolean hasEnabled() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public boolean getEnabled() {
          return enabled_;
        }
        
        // repeated uint64 ids = 4;
        private List<Long> ids_;
        
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          getSerializedSize();
          // Scalars in number order, each only when present.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt32(1, code_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, data_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(3, enabled_);
          }
          // ids unpacked, one tag 32 each.
          for (int i = 0; i < ids_.size(); i++) {
            output.writeUInt64(4, ids_.get(i));
          }
        }
        
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt32Size(1, code_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // data: tag, length varint and bytes; 3 bytes of data cost 5.
            size += CodedOutputStream
              .computeBytesSize(2, data_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // enabled: tag plus one byte.
            size += CodedOutputStream
              .computeBoolSize(3, enabled_);
          }
          {
            // Varint bytes of all ids, tags excluded.
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
              dataSize += CodedOutputStream
                .computeUInt64SizeNoTag(ids_.get(i));
            }
            size += dataSize;
            // one tag byte per element
            size += 1 * ids_.size();
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        public ListRecordBuilder newBuilderForType() { return newBuilder(); }
        public ListRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }

  public interface EntryOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Implemented by Payload and its PayloadBuilder; it adds no methods.
   */
  public interface ItemOrBuilder extends MessageLiteOrBuilder {}

  public interface ElementOrBuilder extends MessageLiteOrBuilder {}

  public interface NodeOrBuilder extends MessageLiteOrBuilder {}

  public interface UnitOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with optional uint64 timestamp (1) and uint32 count (2), filled by its nested Builder.
   */
  public static final class TimeInfo extends GeneratedMessageLite
      implements TimeInfoOrBuilder {
    /**
     * Created at class initialization and completed by the closing static block.
     */
    private static final TimeInfo defaultInstance = new TimeInfo();

    // Use TimeInfo.newBuilder() to construct.
    private TimeInfo(Builder builder) {
      // Fields are assigned afterwards by the builder's buildPartial.
      super(builder);

    }
    private TimeInfo() {}

    public static TimeInfo getDefaultInstance() {
      return defaultInstance;
    }

    public TimeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Each bit marks an optional field as present.
    private int bitField;
    // optional uint64 timestamp = 1;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional uint32 count = 2;
    private int count_;
    public boolean hasCount() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public int getCount() {
      return count_;
    }

    private int memoizedIsInitialized = -1;
    /**
     * First call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size, then writes present fields in number order.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      // Cached size when already computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // timestamp: tag plus varint.
        size += CodedOutputStream.computeUInt64Size(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        // count: tag plus unsigned varint.
        size += CodedOutputStream.computeUInt32Size(2, count_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype's present fields.
     */
    public static Builder newBuilder(TimeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for TimeInfo; bits 1 and 2 mark timestamp and count as set, matching the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<TimeInfo, Builder>
        implements TimeInfoOrBuilder {

      private int bitField;

      private Builder() {}

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets base state, then zeros both fields and clears their bits.
       */
      public Builder clear() {
        super.clear();
        timestamp_ = 0L;
        bitField = (bitField & ~0x00000001);
        count_ = 0;
        bitField = (bitField & ~0x00000002);
        return this;
      }

      /**
       * Copy via a partial build merged into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public TimeInfo getDefaultInstanceForType() {
        return TimeInfo.getDefaultInstance();
      }

      /**
       * Partial build, then the isInitialized check.
       */
      public TimeInfo build() {
        TimeInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both fields and their bits one-to-one.
       */
      public TimeInfo buildPartial() {
        TimeInfo result = new TimeInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.count_ = count_;
        result.bitField = to_bitField;
        return result;
      }

      public Builder mergeFrom(TimeInfo other) {
        // Shared default: nothing to merge.
        if (other == TimeInfo.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        return this;
      }

      public boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            // Tag 8: timestamp.
            case 8: {
              bitField |= 0x00000001;
              timestamp_ = input.readUInt64();
              break;
            }
            // Tag 16: count as uint32.
            case 16: {
              bitField |= 0x00000002;
              count_ = input.readUInt32();
              break;
            }
          }
        }
      }


      // optional uint64 timestamp = 1;
      private long timestamp_ ;
      /**
       * Sets timestamp and bit 1.
       */
      public Builder setTimestamp(long value) {
        bitField |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      // optional uint32 count = 2;
      private int count_ ;
      /**
       * Sets count and bit 2.
       */
      public Builder setCount(int value) {
        bitField |= 0x00000002;
        count_ = value;

        return this;
      }
    }

    static {
      // Default instance: both fields zero, none present.
      defaultInstance.timestamp_ = 0L;
      defaultInstance.count_ = 0;
    }
  }

  public interface TimeInfoOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional bytes data (1) and repeated nested Record items (2), filled by
   * BatchBuilder.
   */
  public static final class Batch extends GeneratedMessageLite
      implements BatchOrBuilder {
    /**
     * Created at class initialization and completed by the closing static block.
     */
    private static final Batch defaultInstance = new Batch();

    // Use Batch.newBuilder() to construct.
    private Batch(BatchBuilder builder) {
      super(builder);

    }
    private Batch() {}

    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    public Batch getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: only bit 1, for data.
     */
    private int bitField;
    // optional bytes data = 1;
    private ByteString data_;
    public boolean hasData() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public ByteString getData() {
      return data_;
    }

    // repeated .Record items = 2;
    private List<Record> items_;
    /**
     * Returns the items list, which rejects modification: it is empty, frozen by buildPartial, or
     * taken from another Batch built the same way.
     */
    public List<Record> getItemsList() {
      return items_;
    }

    private int memoizedIsInitialized = -1;
    /**
     * First call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, data_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // Each item is written as a nested message under field 2: tag, length prefix, then the
        // item's own bytes.
        output.writeMessage(2, items_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size when already computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, data_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // Each item costs its tag, a length varint and its own encoded size; an item of 10 bytes
        // costs 1 + 1 + 10 = 12.
        size += CodedOutputStream.computeMessageSize(2, items_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Returns an empty builder.
     */
    public static BatchBuilder newBuilder() { return BatchBuilder.create(); }
    public BatchBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder seeded from this batch; the items list is shared until changed.
     */
    public BatchBuilder toBuilder() { return BatchBuilder.create().mergeFrom(this); }

    /**
     * Builder for Batch: bit 1 marks data as set, bit 2 marks items_ as a private mutable list.
     */
    public static final class BatchBuilder extends
        GeneratedMessageLite.Builder<Batch, BatchBuilder>
        implements BatchOrBuilder {

      private int bitField;
      // optional bytes data = 1;
      private ByteString data_ = ByteString.EMPTY;

      // repeated .Record items = 2;
      private List<Record> items_ = Collections.emptyList();

      private BatchBuilder() {}

      /**
       * Copy-on-write: without bit 2 the list may be shared, so it is copied before any change.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField & 0x00000002) == 0x00000002)) {
          items_ = new ArrayList<Record>(items_);
          bitField |= 0x00000002;
         }
      }

      private static BatchBuilder create() {
        return new BatchBuilder();
      }

      /**
       * Copy via a partial build, which also freezes this builder's list.
       */
      public BatchBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Batch getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }

      public boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field; data is overwritten and items appended.
       */
      public BatchBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            // Tag 10 (1 << 3 | 2): data bytes.
            case 10: {
              bitField |= 0x00000001;
              data_ = input.readBytes();
              break;
            }
            // Tag 18: one nested Record, read length-prefixed into a fresh builder, built without
            // the initialization check, then appended.
            case 18: {
              Record.RecordBuilder subBuilder = Record.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              Record item = subBuilder.buildPartial();
              ensureItemsIsMutable();
              items_.add(item);
              break;
            }
          }
        }
      }

      /**
       * Resets data and items, clearing both bits so the next add copies.
       */
      public BatchBuilder clear() {
        super.clear();
        data_ = ByteString.EMPTY;
        bitField = (bitField & ~0x00000001);
        items_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      public BatchBuilder mergeFrom(Batch other) {
        // Shared default: nothing to merge.
        if (other == Batch.getDefaultInstance()) return this;
        // data is copied with a null check and bit 1.
        if (other.hasData()) {
          ByteString data = other.getData();
          if (data == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000001;
          data_ = data;
        }
        // Empty local items adopt other's list by reference with bit 2 cleared; otherwise other's
        // items are appended to a private copy.
        if (!other.items_.isEmpty()) {
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }

        }
        return this;
      }

      /**
       * Partial build, then the isInitialized check.
       */
      public Batch build() {
        Batch result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies data and its bit, then hands over the items list.
       */
      public Batch buildPartial() {
        Batch result = new Batch(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.data_ = data_;
        // Freezes an owned list unmodifiable and clears bit 2, so the built batch's items cannot
        // change through this builder.
        if (((bitField & 0x00000002) == 0x00000002)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          bitField = (bitField & ~0x00000002);
        }
        result.items_ = items_;
        result.bitField = to_bitField;
        return result;
      }
    }

    static {
      // Default instance: empty data and no items, encoding to zero bytes.
      defaultInstance.data_ = ByteString.EMPTY;
      defaultInstance.items_ = Collections.emptyList();
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional uint64 timestamp (1), uint32 count (2), bool enabled (3), uint64
   * sequence (4) and bytes payload (5); Batch holds a list of these.
   */
  public static final class Record extends GeneratedMessageLite
      implements RecordOrBuilder {
    /**
     * Created at class initialization and completed by the closing static block.
     */
    private static final Record defaultInstance = new Record();

    // Use Record.newBuilder() to construct.
    private Record(RecordBuilder builder) {
      super(builder);
    }
    private Record() {}

    public static Record getDefaultInstance() {
      return defaultInstance;
    }

    public Record getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 timestamp, 0x2 count, 0x4 enabled, 0x8 sequence, 0x10 payload.
     */
    private int bitField;

    // optional uint64 timestamp = 1;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional uint32 count = 2;
    private int count_;
    public boolean hasCount() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public int getCount() {
      return count_;
    }

    // optional bool enabled = 3;
    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    // optional uint64 sequence = 4;
    private long sequence_;
    public boolean hasSequence() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public long getSequence() {
      return sequence_;
    }

    // optional bytes payload = 5;
    private ByteString payload_;
    public boolean hasPayload() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    public ByteString getPayload() {
      return payload_;
    }

    private int memoizedIsInitialized = -1;
    /**
     * First call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size, then writes present fields in number order.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(3, enabled_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, sequence_);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, payload_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      // Cached size when available.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeUInt64Size(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeUInt32Size(2, count_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        // enabled: tag plus one byte.
        size += CodedOutputStream.computeBoolSize(3, enabled_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeUInt64Size(4, sequence_);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // payload: tag, length varint and bytes.
        size += CodedOutputStream.computeBytesSize(5, payload_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static RecordBuilder newBuilder() { return RecordBuilder.create(); }
    public RecordBuilder newBuilderForType() { return newBuilder(); }
    public RecordBuilder toBuilder() { return RecordBuilder.create().mergeFrom(this); }

    /**
     * Builder for Record, with the same five presence bits as the message.
     */
    public static final class RecordBuilder extends
        GeneratedMessageLite.Builder<Record, RecordBuilder>
        implements RecordOrBuilder {

      private int bitField;
      // optional uint64 timestamp = 1;
      private long timestamp_ ;

      // optional uint32 count = 2;
      private int count_ ;

      // optional bool enabled = 3;
      private boolean enabled_ ;

      // optional uint64 sequence = 4;
      private long sequence_ ;

      // optional bytes payload = 5;
      private ByteString payload_ = ByteString.EMPTY;

      private RecordBuilder() {}

      private static RecordBuilder create() {
        return new RecordBuilder();
      }

      /**
       * Resets base state, then each field to its zero value with its bit cleared.
       */
      public RecordBuilder clear() {
        super.clear();
        timestamp_ = 0L;
        bitField = (bitField & ~0x00000001);
        count_ = 0;
        bitField = (bitField & ~0x00000002);
        enabled_ = false;
        bitField = (bitField & ~0x00000004);
        sequence_ = 0L;
        bitField = (bitField & ~0x00000008);
        payload_ = ByteString.EMPTY;
        bitField = (bitField & ~0x00000010);
        return this;
      }

      /**
       * Copy via a partial build merged into a new builder.
       */
      public RecordBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Record getDefaultInstanceForType() {
        return Record.getDefaultInstance();
      }

      public boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field, overwriting fields as they appear.
       */
      public RecordBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:

              return this;
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            // Tag 8: timestamp.
            case 8: {
              bitField |= 0x00000001;
              timestamp_ = input.readUInt64();
              break;
            }
            // Tag 16: count as uint32.
            case 16: {
              bitField |= 0x00000002;
              count_ = input.readUInt32();
              break;
            }
            // Tag 24: enabled.
            case 24: {
              bitField |= 0x00000004;
              enabled_ = input.readBool();
              break;
            }
            // Tag 32: sequence.
            case 32: {
              bitField |= 0x00000008;
              sequence_ = input.readUInt64();
              break;
            }
            // Tag 42 (5 << 3 | 2): payload bytes.
            case 42: {
              bitField |= 0x00000010;
              payload_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Skips the shared default; otherwise copies each field of other that is set, with its bit,
       * and null-checks the payload.
       */
      public RecordBuilder mergeFrom(Record other) {
        if (other == Record.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          bitField |= 0x00000001;
          timestamp_ = other.getTimestamp();
        }
        if (other.hasCount()) {
          bitField |= 0x00000002;
          count_ = other.getCount();
        }
        if (other.hasEnabled()) {
          bitField |= 0x00000004;
          enabled_ = other.getEnabled();
        }
        if (other.hasSequence()) {
          bitField |= 0x00000008;
          sequence_ = other.getSequence();
        }
        if (other.hasPayload()) {
          ByteString payload = other.getPayload();
          if (payload == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000010;
          payload_ = payload;
        }
        return this;
      }

      /**
       * Partial build, then the isInitialized check.
       */
      public Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies all five fields and their bits one-to-one.
       */
      public Record buildPartial() {
        Record result = new Record(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.count_ = count_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.enabled_ = enabled_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.sequence_ = sequence_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        result.payload_ = payload_;
        result.bitField = to_bitField;
        return result;
      }
    }

    static {
      // Default instance: zeros, false and an empty payload, nothing present.
      defaultInstance.timestamp_ = 0L;
      defaultInstance.count_ = 0;
      defaultInstance.enabled_ = false;
      defaultInstance.sequence_ = 0L;
      defaultInstance.payload_ = ByteString.EMPTY;
    }
  }

  public interface RecordOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message holding a repeated list of items in field 1.
   */
  public  static final class MessageList extends GeneratedMessageLite
      implements MessageListOrBuilder {

    /**
     * Passes the builder to the base class; buildInternal sets items afterwards.
     */
    private MessageList(MessageListBuilder builder) {
      super(builder);
    }

    /**
     * Called by buildInternal; the byte argument is ignored.
     */
    MessageList(MessageListBuilder builder, byte b) {
      this(builder);
    }

    private MessageList() {
    }

    /**
     * Declared before the static block, so the instance exists when the block gives it an empty
     * list.
     */
    private static final MessageList defaultInstance = new MessageList();

    static {
      defaultInstance.items = Collections.emptyList();
    }

    /**
     * -1 until isInitialized caches 1.
     */
    private int memoizedIsInitialized = -1;
    public static MessageList getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Field 1: repeated list items.
    private List<MessageListItem> items;

    /**
     * Returns the items list: empty, frozen by buildInternal, or shared from another MessageList.
     */
    public final List<MessageListItem> getItems() {
      return items;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size when available.
      if (size != -1) return size;

      size = 0;
      // Each item costs its tag, a length varint and its own size.
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(1, items.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // First call stores 1 and returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected final Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size before writing each item as a nested message under field 1.
      getSerializedSize();
      for (int i = 0; i < items.size(); i++) {
        output.writeMessage(1, items.get(i));
      }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return MessageListBuilder.create(); }

    @Override
    public final MessageLite.Builder toBuilder() {
      // Returns a builder seeded from this list, sharing items until changed.
      return MessageListBuilder.create().mergeFromMessage(this);
    }

    /**
     * Builder for MessageList; bit 1 of bitField0_ marks items as a private mutable list, the only
     * state it tracks.
     */
    public static final class MessageListBuilder extends
            GeneratedMessageLite.Builder
            implements MessageListOrBuilder {
      private MessageListBuilder() {
      }
      private static MessageListBuilder create() {
        return new MessageListBuilder();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return MessageList.getDefaultInstance();
      }

      /**
       * Builds, then checks isInitialized and raises the base class's uninitialized-message
       * exception if false.
       */
      @Override
      public final MessageLite build() {
        MessageList result = buildInternal();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildInternal();
      }

      /**
       * Creates the message and hands over items, freezing an owned list and clearing bit 1 first
       * so the message's list stays fixed.
       */
      private MessageList buildInternal() {
        MessageList result = new MessageList(this, (byte)0);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          items = Collections.unmodifiableList(items);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.items = items;
        return result;
      }

      // Like build(), but reports a missing field as a parse error.
      private MessageList buildParsed() throws InvalidProtocolBufferException {
        MessageList result = buildInternal();
        if (!result.isInitialized()) {
          // Turns the uninitialized-message exception into an InvalidProtocolBufferException, so
          // parseFrom reports a single exception type.
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field, appending each field-1 item.
       */
      private MessageListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              {
                return this;
              }
            // Unknown tags go to the base class; false ends the merge.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10: one nested item, read length-prefixed into a fresh item builder, built with
            // buildChecked, then appended.
            case 10: {
              MessageListItem.MessageListItemBuilder subBuilder = MessageListItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              MessageListItem value = subBuilder.buildChecked();
              ensureItemsIsMutable();
              items.add(value);
              break;
            }
          }
        }
      }
      /**
       * Bit 1: items is privately owned and mutable.
       */
      private int bitField0_;

      // Field 1: repeated list items.
      private List<MessageListItem> items = Collections.emptyList();
      /**
       * Copy-on-write: without bit 1 the list may be shared, so it is copied first.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          items = new ArrayList<MessageListItem>(items);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Skips the shared default and empty sources; an empty local list adopts other's by
       * reference with bit 1 cleared, otherwise other's items are appended to a private copy.
       */
      public final MessageListBuilder mergeFromMessage(MessageList other) {
        if (other != MessageList.getDefaultInstance() && !other.items.isEmpty()) {
          if (items.isEmpty()) {
            items = other.items;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
          }
          ensureItemsIsMutable();
          items.addAll(other.items);
        }
        return this;
      }

      /**
       * Resets base state and items, clearing bit 1.
       */
      private MessageListBuilder clearItems() {
        super.clear_2();
        items = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return clearItems();
      }

      /**
       * Copy via buildInternal, which freezes this builder's list so both builders copy before
       * changing it.
       */
      private MessageListBuilder cloneBuilder() {
        return new MessageListBuilder().mergeFromMessage(buildInternal());
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return cloneBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearItems();
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to MessageList.
        return mergeFromMessage((MessageList) other);
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return MessageList.getDefaultInstance();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }
    }

    /**
     * Parses a whole byte array into a new builder through the base class's byte-array merge, then
     * builds with buildParsed so a failed check surfaces as InvalidProtocolBufferException.
     */
    public static MessageList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return ((MessageListBuilder) MessageListBuilder.create().mergeFrom(data)).buildParsed();
    }
  }

  public interface MessageListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with two optional uint64 fields: start (1) and end (2).
   */
  public static final class TimeRange extends GeneratedMessageLite
      implements TimeRangeOrBuilder {
    /**
     * Created at class initialization; the static block below sets both fields to 0.
     */
    private static final TimeRange defaultInstance = new TimeRange();
    /**
     * Presence bits: 1 start, 2 end.
     */
    private int bitField;
    private long start_;
    private long end_;
    /**
     * -1 until isInitialized caches 1.
     */
    private int memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize caches the size.
     */
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.start_ = 0L;
      defaultInstance.end_ = 0L;
    }

    public final boolean hasStart() {
      // Bit 1: start was set.
      return (bitField & 1) == 1;
    }

    public final long getStart() {
      return start_;
    }

    public final boolean hasEnd() {
      // Bit 2: end was set.
      return (bitField & 2) == 2;
    }

    public final long getEnd() {
      return end_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // Returns the cached size when it is not -1.
      int r2 = memoizedSerializedSize;
      if (r2 != -1) {
        return r2;
      }
      r2 = 0;
      if ((bitField & 1) == 1) {
        // Assigns rather than adds because the running size is still 0 here; start 100 costs 1 + 1
        // = 2.
        r2 = CodedOutputStream.computeUInt64Size(1, start_);
      }
      if ((bitField & 2) == 2) {
        // end: tag plus varint.
        r2 += CodedOutputStream.computeUInt64Size(2, end_);
      }
      memoizedSerializedSize = r2;
      return r2;
    }

    @Override
    public final boolean isInitialized() {
      // A cached value answers at once; on the first call 1 is stored and true returned, as no
      // field is required.
      int r0 = memoizedIsInitialized;
      if (r0 != -1) {
        if (r0 != 1) {
          return false;
        }
        return true;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected final Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes present fields in number order.
      getSerializedSize();
      if ((bitField & 1) == 1) {
        output.writeUInt64(1, start_);
      }
      if ((bitField & 2) == 2) {
        output.writeUInt64(2, end_);
      }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return newBuilder();
    }

    private TimeRange(TimeRangeBuilder builder) {
      super(builder);
    }

    TimeRange(TimeRangeBuilder builder, byte r2) {
      this(builder);
    }

    private TimeRange() {
    }

    /**
     * Returns a new empty builder straight from the private constructor.
     */
    public static TimeRangeBuilder newBuilder() {
      return new TimeRangeBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      // Returns a builder seeded with this range's present fields.
      return new TimeRangeBuilder().mergeFromMessage(this);
    }

    /**
     * Returns a builder pre-filled from timeRange's present fields.
     */
    public static TimeRangeBuilder newBuilderFrom(TimeRange timeRange) {
      return new TimeRangeBuilder().mergeFromMessage(timeRange);
    }

    public static TimeRange getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Builder for TimeRange; bits 1 and 2 mark start and end as set.
     */
    public static final class TimeRangeBuilder
            extends
            GeneratedMessageLite.Builder
            implements
            TimeRangeOrBuilder {
      private int bitField;
      private long start;
      private long end;

      private TimeRangeBuilder() {
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      /**
       * Copies start and end with their bits; z records whether bit 2 is set, so builder bits 3
       * give message bits 3 and builder bits 2 give 2.
       */
      public final TimeRange buildInternal() {
        boolean z = false;
        TimeRange timeRange = new TimeRange(this, (byte) 0);
        int i = bitField;
        int i2 = 0;
        if ((i & 1) == 1) {
          i2 = 1;
        }
        timeRange.start_ = start;
        if ((i & 2) == 2) {
          z = true;
        }
        if (z) {
          i2 |= 2;
        }
        timeRange.end_ = end;
        timeRange.bitField = i2;
        return timeRange;
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return TimeRange.getDefaultInstance();
      }

      @Override
      public final MessageLite build() {
        return buildChecked();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * buildInternal followed by the isInitialized check, throwing the base class's
       * uninitialized-message exception if false.
       */
      public final TimeRange buildChecked() {
        TimeRange buildInternal = buildInternal();
        if (buildInternal.isInitialized()) {
          return buildInternal;
        }
        throw newUninitializedMessageException(buildInternal);
      }

      /**
       * Copy via buildInternal merged into a new builder.
       */
      private TimeRangeBuilder cloneBuilder() {
        return new TimeRangeBuilder().mergeFromMessage(buildInternal());
      }

      /**
       * Skips the shared default; otherwise copies start and end when other has them.
       */
      public final TimeRangeBuilder mergeFromMessage(TimeRange timeRange) {
        if (timeRange != TimeRange.getDefaultInstance()) {
          if (timeRange.hasStart()) {
            setStart(timeRange.getStart());
          }
          if (timeRange.hasEnd()) {
            setEnd(timeRange.getEnd());
          }
        }
        return this;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field.
       */
      private TimeRangeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8: start.
            case 8:
              bitField |= 1;
              start = input.readUInt64();
              break;
            // Tag 16: end.
            case 16:
              bitField |= 2;
              end = input.readUInt64();
              break;
            // Unknown tag: a skipped field only leaves the switch and the loop reads on; false
            // ends the merge.
            default:
              if (parseUnknownField(input, extensionRegistry, tag)) {
                break;
              } else {
                return this;
              }
          }
        }
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return TimeRange.getDefaultInstance();
      }

      /**
       * Sets start and bit 1.
       */
      public final TimeRangeBuilder setStart(long v) {
        bitField |= 1;
        start = v;
        return this;
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to TimeRange.
        return mergeFromMessage((TimeRange) other);
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildInternal();
      }

      /**
       * Sets end and bit 2.
       */
      public final TimeRangeBuilder setEnd(long v) {
        bitField |= 2;
        end = v;
        return this;
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      /**
       * Zeros both fields; -2 is ~1 and -3 is ~2, so each mask clears one presence bit.
       */
      private TimeRangeBuilder resetFields() {
        super.clear_2();
        start = 0;
        bitField &= -2;
        end = 0;
        bitField &= -3;
        return this;
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return cloneBuilder();
      }
    }
  }

  public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with an optional uint64 (field 1) and repeated uint64 values (field 2).
   */
  public static final class ValueSet extends GeneratedMessageLite
      implements ValueSetOrBuilder {
    /**
     * Created at class initialization; the static block below sets value 0 and an empty list.
     */
    private static final ValueSet defaultInstance = new ValueSet();
    /**
     * Presence bits: only bit 1, for first.
     */
    private int bitField;
    private long first_;
    /**
     * Repeated field 2, handed over by the builder at build time.
     */
    private List<Long> values_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.first_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    public final boolean hasFirst() {
      // Bit 1: first was set.
      return (bitField & 1) == 1;
    }

    public final long getFirst() {
      return first_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // Cached size when not -1.
      int r1 = memoizedSerializedSize;
      if (r1 != -1) {
        return r1;
      }
      // r1 holds field 1's cost, tag plus varint, or 0 when absent.
      if ((bitField & 1) == 1) {
        r1 = CodedOutputStream.computeUInt64Size(1, first_);
      } else {
        r1 = 0;
      }
      // r2 sums the varint bytes of the values, tags excluded.
      int r2 = 0;
      for (int i = 0; i < values_.size(); i++) {
        r2 += CodedOutputStream.computeUInt64SizeNoTag(values_.get(i));
      }
      // One tag byte per repeated value.
      r2 += r1 + values_.size();
      // Example: first 5 and values [1, 300] give r1 2, data 3 and tags 2, so 7.
      memoizedSerializedSize = r2;
      return r2;
    }

    @Override
    public final boolean isInitialized() {
      // First call stores 1 and returns true; there are no required fields.
      int r0 = memoizedIsInitialized;
      if (r0 != -1) {
        if (r0 != 1) {
          return false;
        }
        return true;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected final Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size before writing.
      getSerializedSize();
      if ((bitField & 1) == 1) {
        output.writeUInt64(1, first_);
      }
      // Values are written unpacked, each under tag 16.
      for (int i = 0; i < values_.size(); i++) {
        output.writeUInt64(2, values_.get(i));
      }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return newBuilder();
    }

    private ValueSet(ValueSetBuilder builder) {
      super(builder);
    }

    ValueSet(ValueSetBuilder builder, byte r2) {
      this(builder);
    }

    private ValueSet() {
    }

    /**
     * Returns a new empty builder straight from the private constructor.
     */
    public static ValueSetBuilder newBuilder() {
      return new ValueSetBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return new ValueSetBuilder().mergeFromMessage(this);
    }

    /**
     * Returns a builder pre-filled from valueSet.
     */
    public static ValueSetBuilder newBuilderFrom(ValueSet valueSet) {
      return new ValueSetBuilder().mergeFromMessage(valueSet);
    }

    public static ValueSet getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Builder for ValueSet; bit 1 marks first as set, bit 2 marks values as a private mutable
     * list.
     */
    public static final class ValueSetBuilder
            extends
            GeneratedMessageLite.Builder
            implements
            ValueSetOrBuilder {
      private int bitField;
      private long first;
      private List<Long> values;

      /**
       * Starts with the shared empty list, copied by ensureValuesIsMutable on the first add.
       */
      private ValueSetBuilder() {
        values = Collections.emptyList();
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return cloneBuilder();
      }

      /**
       * Copies first and its bit, then hands over values; when z shows bit 2, the list is frozen
       * unmodifiable and the bit cleared with mask -3 (~2), so the message's list stays fixed.
       */
      public final ValueSet buildInternal() {
        boolean z = false;
        ValueSet valueSet = new ValueSet(this, (byte) 0);
        int i = bitField;
        int i2 = 0;
        if ((i & 1) == 1) {
          i2 = 1;
        }
        valueSet.first_ = first;
        if ((i & 2) == 2) {
          z = true;
        }
        if (z) {
          values =  Collections.unmodifiableList(values);
          bitField &= -3;
        }
        valueSet.values_ = values;
        valueSet.bitField = i2;
        return valueSet;
      }

      /**
       * Copy via buildInternal, which freezes the list so both builders copy before changing it.
       */
      private ValueSetBuilder cloneBuilder() {
        return new ValueSetBuilder().mergeFromMessage(buildInternal());
      }

      /**
       * Skips the shared default; copies first when set; an empty local list adopts other's by
       * reference with bit 2 cleared, otherwise other's values are appended to a private copy.
       */
      public final ValueSetBuilder mergeFromMessage(ValueSet valueSet) {
        if (valueSet != ValueSet.getDefaultInstance()) {
          if (valueSet.hasFirst()) {
            setFirst(valueSet.getFirst());
          }
          if (!valueSet.values_.isEmpty()) {
            if (values.isEmpty()) {
              values = valueSet.values_;
              bitField &= -3;
            } else {
              ensureValuesIsMutable();
              values.addAll(valueSet.values_);
            }
          }
        }
        return this;
      }

      /**
       * buildInternal plus the isInitialized check.
       */
      public final ValueSet buildChecked() {
        ValueSet buildInternal = buildInternal();
        if (buildInternal.isInitialized()) {
          return buildInternal;
        }
        throw newUninitializedMessageException(buildInternal);
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 or a refused unknown field; the nested ifs route tag 8 to first, 16
       * to a single value, 18 to a run of values, and anything else to the base class.
       */
      private ValueSetBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          // Tag 0: end of input or of the current limit.
          if (tag == 0) {
            return this;
          }
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 18) {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  // A refused unknown field leaves the loop; the builder is returned with what was
                  // read.
                  break;
                }
              } else {
                // Packed encoding of field 2.
                int pushLimit = input.pushLimit(input.readRawVarint32());
                // Reads values until the run ends; a run of length 2 with bytes 05 06 adds 5 and
                // 6.
                while (input.getBytesUntilLimit() > 0) {
                  long x = input.readUInt64();
                  ensureValuesIsMutable();
                  values.add(x);
                }
                // Restores the enclosing limit.
                input.popLimit(pushLimit);
              }
            } else {
              // Tag 16: one value.
              ensureValuesIsMutable();
              values.add(input.readUInt64());
            }
          } else {
            // Tag 8: first.
            bitField |= 1;
            first = input.readUInt64();
          }
        }
        return this;
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return cloneBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return ValueSet.getDefaultInstance();
      }

      /**
       * Copy-on-write: bit 2 clear means the list may be shared, so it is copied first.
       */
      private void ensureValuesIsMutable() {
        if ((bitField & 2) != 2) {
          values = new ArrayList<>(values);
          bitField |= 2;
        }
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to ValueSet.
        return mergeFromMessage((ValueSet) other);
      }

      /**
       * Sets first and bit 1.
       */
      public final ValueSetBuilder setFirst(long v) {
        bitField |= 1;
        first = v;
        return this;
      }

      /**
       * Zeros first and resets the list; -2 and -3 clear bits 1 and 2.
       */
      private ValueSetBuilder resetFields() {
        super.clear_2();
        first = 0;
        bitField &= -2;
        values = Collections.emptyList();
        bitField &= -3;
        return this;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildInternal();
      }

      /**
       * The parameter shadows the field, so the field is reached as this.values; the list is made
       * private before appending.
       */
      public final ValueSetBuilder addAllValues(Iterable<? extends Long> values) {
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, this.values);
        return this;
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return ValueSet.getDefaultInstance();
      }

      @Override
      public final MessageLite build() {
        return buildChecked();
      }
    }
  }

  public interface ValueSetOrBuilder extends MessageLiteOrBuilder {
  }

    /**
     * Message with optional uint64 seqNo (1) and repeated uint64 values (2), filled by
     * IdListBuilder.
     */
    public static final class Ack2 extends
            GeneratedMessageLite implements AckOrBuilder2 {
        private Ack2(IdListBuilder builder) {
            super(builder);
        }
        private Ack2() {
        }

        /**
         * Created at class initialization; the static block right after it sets 0 and an empty
         * list.
         */
        private static final Ack2 defaultInstance = new Ack2();
        static {
            defaultInstance.seqNo = 0L;
            defaultInstance.values_ = Collections.emptyList();
        }

        public static Ack2 getDefaultInstance() {
            return defaultInstance;
        }

        public Ack2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: only bit 1, for seqNo.
         */
        private int bitField;
        private long seqNo;
        // repeated uint64 values = 2;
        private List<Long> values_;

        public final boolean hasSeqNo() {
            // Bit 1: seqNo was set.
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public final long getSeqNo() {
            return seqNo;
        }

        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            // First call caches 1 and returns true.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes seqNo if present and each value under tag 16.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
            for (int i = 0; i < values_.size(); i++) {
                output.writeUInt64(2, values_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            // Cached size when available.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, seqNo);
            }
            {
                // Varint bytes of the values, tags excluded; one tag byte each is added below.
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                size += 1 * values_.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns an empty builder.
         */
        public static IdListBuilder newBuilder() { return new IdListBuilder(); }
        public IdListBuilder newBuilderForType() { return new IdListBuilder(); }
        /**
         * Returns a builder pre-filled from prototype.
         */
        public static IdListBuilder newBuilderFrom(Ack2 prototype) {
            return new IdListBuilder().mergeFromMessage(prototype);
        }
        public IdListBuilder toBuilder() { return newBuilderFrom(this); }

        /**
         * Builder for Ack2; bit 1 marks seqNo as set, bit 2 marks values_ as a private mutable
         * list.
         */
        public static final class IdListBuilder extends
                GeneratedMessageLite.Builder implements AckOrBuilder2 {
            private int bitField;

            private IdListBuilder() {
            }

            /**
             * Reads tags until tag 0 or a refused unknown field; values accept both one-per-tag
             * and length-delimited runs.
             */
            private IdListBuilder parseFromStream(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag;

                    switch(tag = input.readTag()) {
                        case 0:
                            return this;
                        // Tag 8: seqNo.
                        case 8:
                            this.bitField |= 1;
                            this.seqNo = input.readUInt64();
                            break;
                        // Tag 16: one value.
                        case 16:
                            this.ensureValuesMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Tag 18: values as a run of varints.
                        case 18:
                            // packed encoding of the repeated field
                            int limit = input.pushLimit(input.readRawVarint32());
                            // Reads until the run is used up.
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                this.ensureValuesMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            // Restores the enclosing limit.
                            input.popLimit(limit);
                            break;
                        // Unknown tags go to the base class; as the last case, a skipped field
                        // simply falls out of the switch and the loop reads on.
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            /**
             * Zeros seqNo and resets values to the shared empty list, clearing both bits.
             */
            private IdListBuilder resetAll() {
                super.clear_2();
                seqNo = 0L;
                bitField = (bitField & ~0x00000001);
                values_ = java.util.Collections.emptyList();
                bitField = (bitField & ~0x00000002);
                return this;
            }
            /**
             * Copy via buildInternal.
             */
            private IdListBuilder cloneBuilder() {
                return new IdListBuilder().mergeFromMessage(buildInternal());
            }

            private long seqNo;

            /**
             * Sets seqNo and bit 1.
             */
            public IdListBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            // repeated uint64 values = 2;
            private List<Long> values_ = java.util.Collections.emptyList();
            /**
             * Copy-on-write: without bit 2 the list may be shared, so it is copied first.
             */
            private void ensureValuesMutable() {
                if (!((bitField & 0x00000002) == 0x00000002)) {
                    values_ = new java.util.ArrayList<Long>(values_);
                    bitField |= 0x00000002;
                }
            }

            /**
             * Skips the shared default; copies seqNo when set; adopts or appends values as the
             * other builders here do, with -3 (~2) clearing bit 2 on adoption.
             */
            public IdListBuilder mergeFromMessage(Ack2 other) {
                if(other == Ack2.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasSeqNo()) {
                        this.setSeqNo(other.getSeqNo());
                    }

                    if(!other.values_.isEmpty()) {
                        if(this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField &= -3;
                        } else {
                            this.ensureValuesMutable();
                            this.values_.addAll(other.values_);
                        }
                    }

                    return this;
                }
            }

            /**
             * Makes the list private, then appends all values.
             */
            public IdListBuilder addAllValues(Iterable<? extends Long> values) {
                this.ensureValuesMutable();
                addAll(values, this.values_);
                return this;
            }

            /**
             * buildInternal plus the isInitialized check.
             */
            public Ack2 buildChecked() {
                Ack2 result = this.buildInternal();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies seqNo with bit 1; an owned values list is frozen unmodifiable and bit 2
             * cleared before it is shared with the message.
             */
            public Ack2 buildInternal() {
                Ack2 result = new Ack2(this);
                int fromBitField = this.bitField;
                byte toBitField = 0;
                if((fromBitField & 1) == 1) {
                    toBitField = 1;
                }

                result.seqNo = this.seqNo;
                if((this.bitField & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField &= -3;
                }

                result.values_ = this.values_;
                result.bitField = toBitField;
                return result;
            }
            @Override
            public IdListBuilder clone_2() {
                return cloneBuilder();
            }
            @Override
            public IdListBuilder clone_3() {
                return cloneBuilder();
            }
            @Override
            public IdListBuilder clear_2() {
                return resetAll();
            }
            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }
            @Override
            public IdListBuilder clone_4() {
                return cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public IdListBuilder mergeFrom(
                    GeneratedMessageLite other) {
                // Unchecked cast to Ack2.
                return mergeFromMessage((Ack2)other);
            }

            @Override
            public Ack2 getDefaultInstanceForType_2() {
                return Ack2.getDefaultInstance();
            }

            public Ack2 getDefaultInstanceForType() {
                return Ack2.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                return resetAll();
            }

            @Override
            public IdListBuilder mergeFrom_2(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public MessageLite build() {
                return buildChecked();
            }

        }

    }

    public interface AckOrBuilder2 extends MessageLiteOrBuilder {
    }

    public interface MixedOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single optional uint64 seqNo (1), filled by CountBuilder.
     */
    public static final class CountMessage extends GeneratedMessageLite
            implements HeaderOrBuilder {
        private CountMessage(CountBuilder builder) {
            super(builder);
        }
        private CountMessage() {
        }

        /**
         * Created at class initialization; the static block sets seqNo 0.
         */
        private static final CountMessage defaultInstance = new CountMessage();
        static {
            defaultInstance.seqNo = 0L;
        }

        public static CountMessage getDefaultInstance() {
            return defaultInstance;
        }

        public CountMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField;
        private long seqNo;

        public final boolean hasSeqNo() {
            // Bit 1: seqNo was set.
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public final long getSeqNo() {
            return seqNo;
        }

        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            // First call caches 1 and returns true.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes seqNo if present.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
        }

        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size when available.
            if (size != -1) return size;

            size = 0;
            // seqNo: tag plus varint; when absent the size is 0.
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, seqNo);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static CountBuilder newBuilder() {
            return new CountBuilder();
        }

        public CountBuilder newBuilderForType() {
            return new CountBuilder();
        }

        public static CountBuilder newBuilderFrom(
                CountMessage prototype) {
            return new CountBuilder().mergeFromMessage(prototype);
        }

        public CountBuilder toBuilder() {
            return newBuilderFrom(this);
        }


        /**
         * Builder for CountMessage; bit 1 marks seqNo as set.
         */
        public static final class CountBuilder extends
                GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bitField;

            private CountBuilder() {
            }

            /**
             * Reads tags until tag 0 or a refused unknown field; only tag 8 is recognised.
             */
            private CountBuilder parseFromStream(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag;
                    switch (tag = input.readTag()) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.seqNo = input.readUInt64();
                            break;
                        // Unknown tags go to the base class; false ends the merge.
                        default:
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            /**
             * Zeros seqNo and clears bit 1.
             */
            private CountBuilder resetAll() {
                super.clear_2();
                seqNo = 0L;
                bitField = (bitField & ~0x00000001);

                return this;
            }

            private CountBuilder cloneBuilder() {
                return new CountBuilder().mergeFromMessage(buildInternal());
            }

            private long seqNo;

            /**
             * Sets seqNo and bit 1.
             */
            public CountBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            /**
             * Skips the shared default; copies seqNo when set.
             */
            public CountBuilder mergeFromMessage(CountMessage other) {
                if(other == CountMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasSeqNo()) {
                        this.setSeqNo(other.getSeqNo());
                    }


                    return this;
                }
            }

            public CountMessage buildChecked() {
                CountMessage result = this.buildInternal();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies seqNo and its bit into a new message.
             */
            public CountMessage buildInternal() {
                CountMessage result = new CountMessage(this);
                int fromBitField = this.bitField;
                byte toBitField = 0;
                if((fromBitField & 1) == 1) {
                    toBitField = 1;
                }

                result.seqNo = this.seqNo;
                result.bitField = toBitField;
                return result;
            }


            @Override
            public CountBuilder clone_2() {
                return cloneBuilder();
            }
            @Override
            public CountBuilder clone_3() {
                return cloneBuilder();
            }
            @Override
            public CountBuilder clear_2() {
                return resetAll();
            }
            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }
            @Override
            public CountBuilder clone_4() {
                return cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public CountBuilder mergeFrom(
                    GeneratedMessageLite other) {
                // Unchecked cast to CountMessage.
                return mergeFromMessage((CountMessage)other);
            }

            @Override
            public CountMessage getDefaultInstanceForType_2() {
                return CountMessage.getDefaultInstance();
            }

            public CountMessage getDefaultInstanceForType() {
                return CountMessage.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                return resetAll();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite build() {
                return buildChecked();
            }

            @Override
            public MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public Builder mergeFrom_2(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }
        }

    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with optional uint64 seqNo (1), bool flag (2) and repeated uint64 values (3), filled
     * by MixedBuilder.
     */
    public static final class MixedMessage extends GeneratedMessageLite
            implements MixedOrBuilder {
        private MixedMessage(MixedBuilder builder) {
            super(builder);
        }
        private MixedMessage() {
        }

        /**
         * Created at class initialization; the static block sets 0, false and an empty list.
         */
        private static final MixedMessage defaultInstance = new MixedMessage();
        static {
            defaultInstance.seqNo = 0L;
            defaultInstance.flag = false;
            defaultInstance.values_ = Collections.emptyList();
        }

        public static MixedMessage getDefaultInstance() {
            return defaultInstance;
        }

        public MixedMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits: 1 seqNo, 2 flag.
         */
        private int bitField;
        private long seqNo;

        public final boolean hasSeqNo() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public final long getSeqNo() {
            return seqNo;
        }

        private boolean flag;

        public final boolean hasFlag() {
            // Bit 2: flag was set, so false and absent differ.
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public final boolean getFlag() {
            return flag;
        }

        // repeated uint64 values = 3;
        private java.util.List<Long> values_;

        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            // First call caches 1 and returns true.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes fields in number order.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeBool(2, flag);
            }
            // Values are written unpacked under tag 24.
            for (int i = 0; i < values_.size(); i++) {
                output.writeUInt64(3, values_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size when available.
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, seqNo);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                // flag: tag plus one byte.
                size += CodedOutputStream
                        .computeBoolSize(2, flag);
            }
            {
                // Varint bytes of the values; one tag byte each is added below, so [0, 0] costs 2
                // + 2 = 4.
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                size += 1 * values_.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MixedBuilder newBuilder() {
            return new MixedBuilder();
        }

        public MixedBuilder newBuilderForType() {
            return new MixedBuilder();
        }

        public static MixedBuilder newBuilderFrom(
                MixedMessage prototype) {
            return new MixedBuilder().mergeFromMessage(prototype);
        }

        public MixedBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder for MixedMessage; bits 1 and 2 mark seqNo and flag as set, and bit 4 marks
         * values_ as a private mutable list.
         */
        public static final class MixedBuilder extends
                GeneratedMessageLite.Builder implements MixedOrBuilder {
            private int bitField;

            private MixedBuilder() {
            }

            /**
             * Reads tags until tag 0 or a refused unknown field.
             */
            private MixedBuilder parseFromStream(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag;
                    switch (tag = input.readTag()) {
                        case 0:
                            return this;
                        // Tag 8: seqNo.
                        case 8:
                            this.bitField |= 1;
                            this.seqNo = input.readUInt64();
                            break;
                        // Tag 16: flag.
                        case 16:
                            this.bitField |= 2;
                            this.flag = input.readBool();
                            break;
                        // Tag 24: one value.
                        case 24:
                            this.ensureValuesMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Tag 26: values as a run of varints.
                        case 26:
                            // packed encoding of the repeated field
                            int limit = input.pushLimit(input.readRawVarint32());
                            // Reads until the run is used up.
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                this.ensureValuesMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            // Restores the enclosing limit.
                            input.popLimit(limit);
                            break;
                        // Unknown tags go to the base class; false ends the merge.
                        default:
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets all three fields and clears bits 1, 2 and 4.
             */
            private MixedBuilder resetAll() {
                super.clear_2();
                seqNo = 0L;
                bitField = (bitField & ~0x00000001);
                flag = false;
                bitField = (bitField & ~0x00000002);
                values_ = java.util.Collections.emptyList();
                bitField = (bitField & ~0x00000004);
                return this;
            }

            private MixedBuilder cloneBuilder() {
                return new MixedBuilder().mergeFromMessage(buildInternal());
            }

            private long seqNo;

            /**
             * Sets seqNo and bit 1.
             */
            public MixedBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            private boolean flag;

            /**
             * Sets flag and bit 2.
             */
            public MixedBuilder setFlag(boolean value) {
                bitField |= 0x00000002;
                flag = value;

                return this;
            }

            // repeated uint64 values = 3;
            private List<Long> values_ = java.util.Collections.emptyList();
            /**
             * Copy-on-write: without bit 4 the list may be shared, so it is copied first.
             */
            private void ensureValuesMutable() {
                if (!((bitField & 0x00000004) == 0x00000004)) {
                    values_ = new java.util.ArrayList<Long>(values_);
                    bitField |= 0x00000004;
                }
            }

            /**
             * Skips the shared default; copies set scalars; an empty local list adopts other's
             * with bit 4 cleared by -5 (~4), otherwise other's values are appended to a private
             * copy.
             */
            public MixedBuilder mergeFromMessage(MixedMessage other) {
                if(other == MixedMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasSeqNo()) {
                        this.setSeqNo(other.getSeqNo());
                    }

                    if(other.hasFlag()) {
                        this.setFlag(other.getFlag());
                    }

                    if(!other.values_.isEmpty()) {
                        if(this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField &= -5;
                        } else {
                            this.ensureValuesMutable();
                            this.values_.addAll(other.values_);
                        }
                    }

                    return this;
                }
            }

            /**
             * Makes the list private, then appends.
             */
            public MixedBuilder addAllValues(Iterable<? extends Long> values) {
                this.ensureValuesMutable();
                addAll(values, this.values_);
                return this;
            }

            public MixedMessage buildChecked() {
                MixedMessage result = this.buildInternal();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Translates bits 1 and 2 into the message and hands over values.
             */
            public MixedMessage buildInternal() {
                MixedMessage result = new MixedMessage(this);
                int fromBitField = this.bitField;
                byte toBitField = 0;
                if((fromBitField & 1) == 1) {
                    toBitField = 1;
                }

                result.seqNo = this.seqNo;
                if((fromBitField & 2) == 2) {
                    toBitField = (byte)(toBitField | 2);
                }

                result.flag = this.flag;
                // Freezes an owned list and clears bit 4, so the message's values stay fixed.
                if((this.bitField & 4) == 4) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField &= -5;
                }

                result.values_ = this.values_;
                result.bitField = toBitField;
                return result;
            }



            @Override
            public MixedBuilder clone_2() {
                return cloneBuilder();
            }
            @Override
            public MixedBuilder clone_3() {
                return cloneBuilder();
            }
            @Override
            public MixedBuilder clear_2() {
                return resetAll();
            }
            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }
            @Override
            public MixedBuilder clone_4() {
                return cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public MixedBuilder mergeFrom(
                    GeneratedMessageLite other) {
                // Unchecked cast to MixedMessage.
                return mergeFromMessage((MixedMessage)other);
            }

            @Override
            public MixedMessage getDefaultInstanceForType_2() {
                return MixedMessage.getDefaultInstance();
            }

            public MixedMessage getDefaultInstanceForType() {
                return MixedMessage.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                return resetAll();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite build() {
                return buildChecked();
            }

            @Override
            public MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public Builder mergeFrom_2(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Message with optional uint64 value (1) and bytes payload (2), filled by its nested
     * RecordBuilder.
     */
    public static final class Record2 extends GeneratedMessageLite implements BodyOrBuilder2 {
        /**
         * Created at class initialization; the static block sets 0 and an empty payload.
         */
        private static final Record2 defaultInstance = new Record2();
        /**
         * Presence bits: 1 value, 2 payload.
         */
        private int bitField;
        private long value;
        private ByteString payload;
        /**
         * Has no initializer: every constructor sets this and memoizedSerializedSize to -1.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.value = 0;
            defaultInstance.payload = ByteString.EMPTY;
        }

        /**
         * Builder for Record2, a separate class from Record.RecordBuilder, with the message's bit
         * layout.
         */
        public static final class RecordBuilder extends GeneratedMessageLite.Builder implements BodyOrBuilder2 {
            private int bitField;
            private long value;
            private ByteString payload;

            /**
             * Payload starts empty, matching the default instance.
             */
            private RecordBuilder() {
                this.payload = ByteString.EMPTY;
            }

            /**
             * Sets value and bit 1.
             */
            public final RecordBuilder setValue(long value) {
                this.bitField = (this.bitField | 1);
                this.value = value;
                return this;
            }

            /**
             * throw null raises NullPointerException, so a null payload is rejected before any
             * state changes.
             */
            public final RecordBuilder setPayload(ByteString value) {
                if (value == null) {
                    throw null;
                } else {
                    this.bitField = (this.bitField | 2);
                    this.payload = value;
                    return this;
                }
            }

            /**
             * Copy via buildPartialRecord.
             */
            private RecordBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialRecord());
            }

            static RecordBuilder create() {
                return new RecordBuilder();
            }

            /**
             * Zeros value and empties payload; -2 and -3 clear bits 1 and 2.
             */
            private RecordBuilder resetBuilder() {
                super.clear_2();
                this.value = 0;
                this.bitField &= -2;
                this.payload = ByteString.EMPTY;
                this.bitField &= -3;
                return this;
            }

            /**
             * Skips the shared default; copies set fields, payload through setPayload's null
             * check.
             */
            public final RecordBuilder mergeFrom(Record2 other) {
                if (other != Record2.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (other.hasPayload()) {
                        setPayload(other.getPayload());
                    }
                }
                return this;
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private RecordBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: value; continue goes straight back to readTag.
                        case 8:
                            this.bitField = (this.bitField | 1);
                            this.value = input.readUInt64();
                            continue;
                        // Tag 18: payload bytes.
                        case 18:
                            this.bitField = (this.bitField | 2);
                            this.payload = input.readBytes();
                            continue;
                        // Unknown tags go to the base class; a skipped field falls out of the
                        // switch and loops on, while false ends the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Record2.getDefaultInstance();
            }

            /**
             * buildPartialRecord plus the isInitialized check.
             */
            public final Record2 buildRecord() {
                Record2 result = buildPartialRecord();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildRecord();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialRecord();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Record2.getDefaultInstance();
            }

            /**
             * Copies both fields and their bits one-to-one.
             */
            public final Record2 buildPartialRecord() {
                Record2 result = new Record2(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.value = this.value;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.payload = this.payload;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Record2) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }

        /**
         * Called by buildPartialRecord; the byte argument is ignored.
         */
        Record2(RecordBuilder builder, byte b) {
            this(builder);
        }

        /**
         * Returns an empty builder.
         */
        public static RecordBuilder create() {
            return RecordBuilder.create();
        }

        /**
         * Sets both caches to -1, since these fields have no initializers.
         */
        private Record2(RecordBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Record2() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RecordBuilder newBuilder(Record2 prototype) {
            return RecordBuilder.create().mergeFrom(prototype);
        }

        public static Record2 getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes present fields.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.payload);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return RecordBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // First call stores 1 and returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return RecordBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size when available.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                // value: tag plus varint.
                size_memoized = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            if ((this.bitField & 2) == 2) {
                // payload: tag, length varint and bytes.
                size_memoized += CodedOutputStream.computeBytesSize(2, this.payload);
            }
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        public final boolean hasPayload() {
            return (this.bitField & 2) == 2;
        }

        public final ByteString getPayload() {
            return this.payload;
        }
    }

    public interface BodyOrBuilder2 extends MessageLiteOrBuilder {}

    /**
     * Message with optional uint64 fields 1 to 3, uint32 count (4), bytes data (5), and uint64
     * offset (6) and limit (7), filled by StatusBuilder.
     */
    public static final class Receipt extends GeneratedMessageLite implements StatusOrBuilder {
        /**
         * Created at class initialization; the static block sets every field to 0 or empty.
         */
        private static final Receipt defaultInstance = new Receipt();
        /**
         * Presence bits 1, 2, 4, 8, 16, 32 and 64 for fields 1 through 7 in order.
         */
        private int bitField;
        private long firstValue;
        private long secondValue;
        private long thirdValue;
        private int count;
        private ByteString data;
        private long offset;
        private long limit;
        /**
         * Has no initializer: both constructors set the two caches to -1.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.firstValue = 0;
            defaultInstance.secondValue = 0;
            defaultInstance.thirdValue = 0;
            defaultInstance.count = 0;
            defaultInstance.data = ByteString.EMPTY;
            defaultInstance.offset = 0;
            defaultInstance.limit = 0;
        }

        /**
         * Builder for Receipt, with the message's seven presence bits.
         */
        public static final class StatusBuilder extends GeneratedMessageLite.Builder implements StatusOrBuilder {
            private int bitField;
            private long firstValue;
            private long secondValue;
            private long thirdValue;
            private int count;
            private ByteString data;
            private long offset;
            private long limit;

            /**
             * data starts empty, matching the default instance.
             */
            private StatusBuilder() {
                this.data = ByteString.EMPTY;
            }

            /**
             * Sets count and bit 8.
             */
            public final StatusBuilder setCount(int value) {
                this.bitField = (this.bitField | 8);
                this.count = value;
                return this;
            }

            /**
             * Copy via buildPartialReceipt.
             */
            private StatusBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialReceipt());
            }

            static StatusBuilder create() {
                return new StatusBuilder();
            }

            /**
             * Zeros every field; masks -2, -3, -5, -9, -17, -33 and -65 are ~1 through ~64 and
             * each clears one presence bit.
             */
            private StatusBuilder resetBuilder() {
                super.clear_2();
                this.firstValue = 0;
                this.bitField &= -2;
                this.secondValue = 0;
                this.bitField &= -3;
                this.thirdValue = 0;
                this.bitField &= -5;
                this.count = 0;
                this.bitField &= -9;
                this.data = ByteString.EMPTY;
                this.bitField &= -17;
                this.offset = 0;
                this.bitField &= -33;
                this.limit = 0;
                this.bitField &= -65;
                return this;
            }

            /**
             * Skips the shared default; copies each set field, data through setData's null check
             * and limit directly with bit 64.
             */
            public final StatusBuilder mergeFrom(Receipt other) {
                if (other != Receipt.getDefaultInstance()) {
                    if (other.hasFirstValue()) {
                        setFirstValue(other.getFirstValue());
                    }
                    if (other.hasSecondValue()) {
                        setSecondValue(other.getSecondValue());
                    }
                    if (other.hasThirdValue()) {
                        setThirdValue(other.getThirdValue());
                    }
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                    if (other.hasData()) {
                        setData(other.getData());
                    }
                    if (other.hasOffset()) {
                        setOffset(other.getOffset());
                    }
                    if (other.hasLimit()) {
                        long otherLimit = other.getLimit();
                        this.bitField = (this.bitField | 64);
                        this.limit = otherLimit;
                    }
                }
                return this;
            }

            /**
             * throw null raises NullPointerException for a null value; otherwise sets data and bit
             * 16.
             */
            public final StatusBuilder setData(ByteString value) {
                if (value == null) {
                    throw null;
                } else {
                    this.bitField = (this.bitField | 16);
                    this.data = value;
                    return this;
                }
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private StatusBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: firstValue.
                        case 8:
                            this.bitField = (this.bitField | 1);
                            this.firstValue = input.readUInt64();
                            continue;
                        // Tag 16: secondValue.
                        case 16:
                            this.bitField = (this.bitField | 2);
                            this.secondValue = input.readUInt64();
                            continue;
                        // Tag 24: thirdValue.
                        case 24:
                            this.bitField = (this.bitField | 4);
                            this.thirdValue = input.readUInt64();
                            continue;
                        // Tag 32: count as uint32.
                        case 32:
                            this.bitField = (this.bitField | 8);
                            this.count = input.readUInt32();
                            continue;
                        // Tag 42 (5 << 3 | 2): data bytes.
                        case 42:
                            this.bitField = (this.bitField | 16);
                            this.data = input.readBytes();
                            continue;
                        // Tag 48: offset.
                        case 48:
                            this.bitField = (this.bitField | 32);
                            this.offset = input.readUInt64();
                            continue;
                        // Tag 56: limit.
                        case 56:
                            this.bitField = (this.bitField | 64);
                            this.limit = input.readUInt64();
                            continue;
                        // Unknown tags go to the base class; false ends the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Receipt.getDefaultInstance();
            }

            /**
             * buildPartialReceipt plus the isInitialized check.
             */
            public final Receipt buildReceipt() {
                Receipt result = buildPartialReceipt();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildReceipt();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialReceipt();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Receipt.getDefaultInstance();
            }

            /**
             * Sets firstValue and bit 1.
             */
            public final StatusBuilder setFirstValue(long value) {
                this.bitField = (this.bitField | 1);
                this.firstValue = value;
                return this;
            }

            /**
             * Copies all seven fields and their bits one-to-one.
             */
            public final Receipt buildPartialReceipt() {
                Receipt result = new Receipt(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.firstValue = this.firstValue;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.secondValue = this.secondValue;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.thirdValue = this.thirdValue;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.count = this.count;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }
                result.data = this.data;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 32;
                }
                result.offset = this.offset;
                if ((from_bitField & 64) == 64) {
                    to_bitField |= 64;
                }
                result.limit = this.limit;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Sets thirdValue and bit 4.
             */
            public final StatusBuilder setThirdValue(long value) {
                this.bitField = (this.bitField | 4);
                this.thirdValue = value;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Receipt) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * Sets offset and bit 32.
             */
            public final StatusBuilder setOffset(long value) {
                this.bitField = (this.bitField | 32);
                this.offset = value;
                return this;
            }

            /**
             * Sets secondValue and bit 2.
             */
            public final StatusBuilder setSecondValue(long value) {
                this.bitField = (this.bitField | 2);
                this.secondValue = value;
                return this;
            }
        }

        /**
         * Called by buildPartialReceipt; the byte argument is ignored.
         */
        Receipt(StatusBuilder builder, byte b) {
            this(builder);
        }

        /**
         * Returns an empty builder.
         */
        public static StatusBuilder create() {
            return StatusBuilder.create();
        }

        private Receipt(StatusBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Receipt() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static StatusBuilder newBuilder(Receipt prototype) {
            return StatusBuilder.create().mergeFrom(prototype);
        }

        public static Receipt getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes present fields in number order.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt64(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                output.writeUInt64(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                output.writeUInt32(4, this.count);
            }
            if ((this.bitField & 16) == 16) {
                output.writeBytes(5, this.data);
            }
            if ((this.bitField & 32) == 32) {
                output.writeUInt64(6, this.offset);
            }
            if ((this.bitField & 64) == 64) {
                output.writeUInt64(7, this.limit);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return StatusBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // First call stores 1 and returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return StatusBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            // Cached size when available.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                // Each present field adds tag plus value; firstValue 1 and count 2 alone give 2 +
                // 2 = 4.
                size_memoized = 0 + CodedOutputStream.computeUInt64Size(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                size_memoized += CodedOutputStream.computeUInt64Size(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                size_memoized += CodedOutputStream.computeUInt64Size(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                size_memoized += CodedOutputStream.computeUInt32Size(4, this.count);
            }
            if ((this.bitField & 16) == 16) {
                // data: tag, length varint and bytes.
                size_memoized += CodedOutputStream.computeBytesSize(5, this.data);
            }
            if ((this.bitField & 32) == 32) {
                size_memoized += CodedOutputStream.computeUInt64Size(6, this.offset);
            }
            if ((this.bitField & 64) == 64) {
                size_memoized += CodedOutputStream.computeUInt64Size(7, this.limit);
            }
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasFirstValue() {
            return (this.bitField & 1) == 1;
        }

        public final long getFirstValue() {
            return this.firstValue;
        }

        public final boolean hasSecondValue() {
            return (this.bitField & 2) == 2;
        }

        public final long getSecondValue() {
            return this.secondValue;
        }

        public final boolean hasThirdValue() {
            return (this.bitField & 4) == 4;
        }

        public final long getThirdValue() {
            return this.thirdValue;
        }

        public final boolean hasCount() {
            return (this.bitField & 8) == 8;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean hasData() {
            return (this.bitField & 16) == 16;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final boolean hasOffset() {
            return (this.bitField & 32) == 32;
        }

        public final long getOffset() {
            return this.offset;
        }

        public final boolean hasLimit() {
            return (this.bitField & 64) == 64;
        }

        public final long getLimit() {
            return this.limit;
        }
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with a single optional int64 count (1), filled by CounterBuilder.
     */
    public static final class Counter extends GeneratedMessageLite implements CounterOrBuilder {
        /**
         * Created at class initialization; the static block sets count 0.
         */
        private static final Counter defaultInstance = new Counter();
        private int bitField;
        private long count;
        /**
         * Has no initializer: both constructors set the caches to -1.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.count = 0;
        }

        /**
         * Builder for Counter; bit 1 marks count as set.
         */
        public static final class CounterBuilder extends GeneratedMessageLite.Builder implements CounterOrBuilder {
            private int bitField;
            private long count;

            private CounterBuilder() {}

            /**
             * Sets count and bit 1; negative values are accepted.
             */
            public final CounterBuilder setCount(long value) {
                this.bitField = (this.bitField | 1);
                this.count = value;
                return this;
            }

            private CounterBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialCounter());
            }

            static CounterBuilder create() {
                return new CounterBuilder();
            }

            /**
             * Zeros count and clears bit 1 with mask -2 (~1).
             */
            private CounterBuilder resetBuilder() {
                super.clear_2();
                this.count = 0;
                this.bitField &= -2;
                return this;
            }

            /**
             * Skips the shared default; copies count when set.
             */
            public final CounterBuilder mergeFrom(Counter other) {
                if (other != Counter.getDefaultInstance()) {
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                }
                return this;
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private CounterBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: count as a signed int64 varint.
                        case 8:
                            this.bitField = (this.bitField | 1);
                            this.count = input.readInt64();
                            continue;
                        // Unknown tags go to the base class; false ends the merge.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Counter.getDefaultInstance();
            }

            /**
             * buildPartialCounter plus the isInitialized check.
             */
            public final Counter buildCounter() {
                Counter result = buildPartialCounter();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildCounter();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialCounter();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Counter.getDefaultInstance();
            }

            /**
             * Copies count and its bit.
             */
            public final Counter buildPartialCounter() {
                Counter result = new Counter(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.count = this.count;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Counter) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }

        Counter(CounterBuilder builder, byte b) {
            this(builder);
        }

        public static CounterBuilder create() {
            return CounterBuilder.create();
        }

        private Counter(CounterBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Counter() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static CounterBuilder newBuilder(Counter prototype) {
            return CounterBuilder.create().mergeFrom(prototype);
        }

        public static Counter getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes count if present.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.count);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return CounterBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return CounterBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                // int64 uses plain varints, so count 1 costs 2 bytes while -1 takes 10 varint
                // bytes, 11 in all.
                size_memoized = 0 + CodedOutputStream.computeInt64Size(1, this.count);
            }
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasCount() {
            return (this.bitField & 1) == 1;
        }

        public final long getCount() {
            return this.count;
        }
    }

    public interface CounterOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with a single optional int64 value (1), filled by its nested Builder.
     */
    public static final class Body extends
            GeneratedMessageLite implements
            BodyOrBuilder {
        // Use Body.newBuilder() to construct.
        private Body() {
        }

        private Body(
                Builder builder) {
            super(builder);
        }

        /**
         * Presence bits: only bit 1, for value.
         */
        private int bitField0;
        // int64, field 1
        private long value_;

        /**
         * Created at class initialization; the closing static block sets value 0.
         */
        private static final Body defaultInstance = new Body();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Body prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Body getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Bit 1: value was set.
         */
        public final boolean hasValue() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final int getSerializedSize() {
            // Cached size when available.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                // int64 varint: a negative value costs 10 bytes plus the tag.
                size += CodedOutputStream
                        .computeInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            // First call stores 1 and returns true.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes value if present.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, value_);
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for Body; bit 1 marks value as set.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                BodyOrBuilder {
            private int bitField0;
            // int64, field 1
            private long value_;

            private Builder() {
            }

            /**
             * Sets value and bit 1.
             */
            public final Builder setValue(long value) {
                bitField0 |= 0x00000001;
                value_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Skips the shared default; copies value when set.
             */
            public final Builder mergeFrom(Body other) {
                if (other == Body.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0)
                        return this;
                    // Tag 8: value; continue reads the next tag.
                    if (tag == 8) {
                        bitField0 |= 0x00000001;
                        value_ = input.readInt64();
                        continue;
                    }
                    // Any other tag goes to the base class; false leaves the loop and returns the
                    // builder.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        break;
                    }
                }
                return this;
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            /**
             * Zeros value and clears bit 1.
             */
            private Builder resetFields() {
                super.clear_2();
                value_ = 0L;
                bitField0 = (bitField0 & ~0x00000001);
                return this;
            }

            /**
             * Copy via buildInternal.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final Body getDefaultInstanceForType() {
                return Body.getDefaultInstance();
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Copies value and its bit.
             */
            public final Body buildInternal() {
                Body result = new Body(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            /**
             * buildInternal plus the isInitialized check.
             */
            public final Body buildChecked() {
                Body result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Body.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                // Unchecked cast to Body.
                return mergeFrom((Body) other);
            }
        }

        static {
            // Default value 0 without a presence bit.
            defaultInstance.value_ = 0L;
        }
    }

    /**
     * Message with optional int64 timestamp (1), int32 count (2) and repeated int64 values (3),
     * filled by its nested Builder.
     */
    public static final class RepeatedLongMessage extends
            GeneratedMessageLite implements
            RepeatedLongMessageOrBuilder {
        // Use RepeatedLongMessage.newBuilder() to construct.
        private RepeatedLongMessage() {
        }

        private RepeatedLongMessage(
                Builder builder) {
            super(builder);
        }

        /**
         * Presence bits: 1 timestamp, 2 count; values signal absence by being empty.
         */
        private int bitField0;
        // int64, field 1
        private long timestamp_;
        // int32, field 2
        private int count_;
        // repeated int64, field 3
        private List<Long> values_;

        /**
         * Created at class initialization; the closing static block sets zeros and an empty list.
         */
        private static final RepeatedLongMessage defaultInstance = new RepeatedLongMessage();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(RepeatedLongMessage prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static RepeatedLongMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasCount() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public final int getCount() {
            return count_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final int getSerializedSize() {
            // Cached size when available.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // int32 is sign-extended on the wire, so a negative count costs 10 varint bytes.
                size += CodedOutputStream
                        .computeInt32Size(2, count_);
            }
            {
                // Varint bytes of the values; one tag byte each is added below, so [1, -1] costs 1
                // + 10 + 2 = 13.
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                size += 1 * values_.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes present scalars and each value under tag 24.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, timestamp_);
            if (((bitField0 & 0x00000002) == 0x00000002))
                output.writeInt32(2, count_);
            for (int i = 0; i < values_.size(); i++) {
                output.writeInt64(3, values_.get(i));
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder; bits 1 and 2 mark timestamp and count as set, and bit 4 marks values_ as a
         * private mutable list.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                RepeatedLongMessageOrBuilder {
            private int bitField0;
            // int64, field 1
            private long timestamp_;
            // int32, field 2
            private int count_;
            // repeated int64, field 3
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            /**
             * Sets count and bit 2.
             */
            public final Builder setCount(int value) {
                bitField0 |= 0x00000002;
                count_ = value;
                return this;
            }

            /**
             * Sets timestamp and bit 1.
             */
            public final Builder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copy-on-write: without bit 4 the list may be shared, so it is copied first.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0 & 0x00000004) != 0x00000004) {
                    values_ = new ArrayList<Long>(values_);
                    bitField0 |= 0x00000004;
                }
            }

            /**
             * Skips the shared default; copies set scalars; an empty local list adopts other's
             * with bit 4 cleared, otherwise other's values are appended to a private copy.
             */
            public final Builder mergeFrom(RepeatedLongMessage other) {
                if (other == RepeatedLongMessage.getDefaultInstance())
                    return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (!other.values_.isEmpty()) {
                    if (values_.isEmpty()) {
                        values_ = other.values_;
                        bitField0 = (bitField0 & ~0x00000004);
                    } else {
                        ensureValuesIsMutable();
                        values_.addAll(other.values_);
                    }
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: timestamp.
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // Tag 16: count.
                        case 16: {
                            bitField0 |= 0x00000002;
                            count_ = input.readInt32();
                            break;
                        }
                        // Tag 24: one value.
                        case 24: {
                            ensureValuesIsMutable();
                            values_.add(input.readInt64());
                            break;
                        }
                        // Tag 26: values as a run of int64 varints.
                        case 26: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            // Reads until the run is used up.
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readInt64();
                                ensureValuesIsMutable();
                                values_.add(value);
                            }
                            // Restores the enclosing limit.
                            input.popLimit(limit);
                            break;
                        }
                        // Unknown tags go to the base class; false ends the merge.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            /**
             * Resets all fields and clears bits 1, 2 and 4.
             */
            private Builder resetFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0 = (bitField0 & ~0x00000001);
                count_ = 0;
                bitField0 = (bitField0 & ~0x00000002);
                values_ = Collections.emptyList();
                bitField0 = (bitField0 & ~0x00000004);
                return this;
            }

            /**
             * Copy via buildInternal, which freezes the list.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final RepeatedLongMessage getDefaultInstanceForType() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            /**
             * Makes the list private, then appends.
             */
            public final Builder addAllValues(
                    Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, values_);
                return this;
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Translates bits 1 and 2 and hands over values.
             */
            public final RepeatedLongMessage buildInternal() {
                RepeatedLongMessage result = new RepeatedLongMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.count_ = count_;
                // Freezes an owned list and clears bit 4, so the message's values stay fixed.
                if ((bitField0 & 0x00000004) == 0x00000004) {
                    values_ = Collections.unmodifiableList(values_);
                    bitField0 = (bitField0 & ~0x00000004);
                }
                result.values_ = values_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            /**
             * buildInternal plus the isInitialized check.
             */
            public final RepeatedLongMessage buildChecked() {
                RepeatedLongMessage result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                return mergeFrom((RepeatedLongMessage) other);
            }
        }

        static {
            defaultInstance.timestamp_ = 0L;
            defaultInstance.count_ = 0;
            defaultInstance.values_ = Collections.emptyList();
        }
    }

    public interface RepeatedLongMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with optional int64 timestamp (1) and bytes payload (2), extra (3) and tag (4),
     * filled by its nested Builder.
     */
    public static final class BytesValueMessage extends
            GeneratedMessageLite implements
            BytesValueMessageOrBuilder {
        // Use BytesValueMessage.newBuilder() to construct.
        private BytesValueMessage() {
        }

        private BytesValueMessage(
                Builder builder) {
            super(builder);
        }

        /**
         * Presence bits: 1 timestamp, 2 payload, 4 extra, 8 tag.
         */
        private int bitField0;
        // int64, field 1
        private long timestamp_;
        // bytes, field 2
        private ByteString payload_;
        // bytes, field 3
        private ByteString extra_;
        // bytes, field 4
        private ByteString tag_;

        /**
         * Created at class initialization; the closing static block sets zero and empty values.
         */
        private static final BytesValueMessage defaultInstance = new BytesValueMessage();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(BytesValueMessage prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static BytesValueMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasPayload() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public final ByteString getPayload() {
            return payload_;
        }

        public final boolean hasExtra() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public final ByteString getExtra() {
            return extra_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final int getSerializedSize() {
            // Cached size when available.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // Each bytes field costs tag, length varint and its bytes; a 200-byte payload
                // costs 1 + 2 + 200 = 203.
                size += CodedOutputStream
                        .computeBytesSize(2, payload_);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, extra_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, tag_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasTag() {
            // Bit 8: tag was set.
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public final ByteString getTag() {
            return tag_;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes present fields in number order.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, timestamp_);
            if (((bitField0 & 0x00000002) == 0x00000002))
                output.writeBytes(2, payload_);
            if (((bitField0 & 0x00000004) == 0x00000004))
                output.writeBytes(3, extra_);
            if (((bitField0 & 0x00000008) == 0x00000008))
                output.writeBytes(4, tag_);
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder with the message's four presence bits.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                BytesValueMessageOrBuilder {
            private int bitField0;
            // int64, field 1
            private long timestamp_;
            // bytes, field 2
            private ByteString payload_ = ByteString.EMPTY;
            // bytes, field 3
            private ByteString extra_ = ByteString.EMPTY;
            // bytes, field 4
            private ByteString tag_ = ByteString.EMPTY;

            private Builder() {
            }

            /**
             * Sets timestamp and bit 1.
             */
            public final Builder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            /**
             * Rejects null, then sets payload and bit 2.
             */
            public final Builder setPayload(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000002;
                payload_ = value;
                return this;
            }

            /**
             * Rejects null, then sets extra and bit 4.
             */
            public final Builder setExtra(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000004;
                extra_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Skips the shared default; copies each set field through its setter.
             */
            public final Builder mergeFrom(BytesValueMessage other) {
                if (other == BytesValueMessage.getDefaultInstance())
                    return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasTag()) {
                    setTag(other.getTag());
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: timestamp.
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // Tag 18: payload.
                        case 18: {
                            bitField0 |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        }
                        // Tag 26: extra.
                        case 26: {
                            bitField0 |= 0x00000004;
                            extra_ = input.readBytes();
                            break;
                        }
                        // Tag 34 (4 << 3 | 2): the field named tag; the local tag variable holds
                        // the wire tag.
                        case 34: {
                            bitField0 |= 0x00000008;
                            tag_ = input.readBytes();
                            break;
                        }
                        // Unknown tags go to the base class; false ends the merge.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            /**
             * Resets all four fields and their bits.
             */
            private Builder resetFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0 = (bitField0 & ~0x00000001);
                payload_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000002);
                extra_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000004);
                tag_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000008);
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final BytesValueMessage getDefaultInstanceForType() {
                return BytesValueMessage.getDefaultInstance();
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Copies all four fields and their bits one-to-one.
             */
            public final BytesValueMessage buildInternal() {
                BytesValueMessage result = new BytesValueMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.payload_ = payload_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.extra_ = extra_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.tag_ = tag_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            /**
             * buildInternal plus the isInitialized check.
             */
            public final BytesValueMessage buildChecked() {
                BytesValueMessage result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Rejects null, then sets tag and bit 8.
             */
            public final Builder setTag(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000008;
                tag_ = value;
                return this;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return BytesValueMessage.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                return mergeFrom((BytesValueMessage) other);
            }
        }

        static {
            defaultInstance.timestamp_ = 0L;
            defaultInstance.payload_ = ByteString.EMPTY;
            defaultInstance.extra_ = ByteString.EMPTY;
            defaultInstance.tag_ = ByteString.EMPTY;
        }
    }

    public interface BytesValueMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

  // Protocol buffer message classes, their builders and OrBuilder interfaces.
  public static final class Error extends GeneratedMessageLite implements ErrorOrBuilder {
    /**
     * Fields are assigned afterwards by buildPartialMessage.
     */
    private Error(Builder builder) {
      super(builder);
    }
    private Error() {}

    /**
     * Assigned in the static block below with zero and empty values.
     */
    private static final Error defaultInstance;

    public static Builder newBuilder(Error prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Error getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      // Default instance: zeros, an empty list, empty byte strings and no presence bits.
      defaultInstance = new Error();
      defaultInstance.timestamp_ = 0L;
      defaultInstance.retryCount_ = 0;
      defaultInstance.itemIds_ = Collections.emptyList();
      defaultInstance.payload_ = ByteString.EMPTY;
      defaultInstance.signature_ = ByteString.EMPTY;
      defaultInstance.sequence_ = 0L;
    }

    /**
     * Message presence bits: 1 timestamp, 2 retryCount, 4 payload, 8 signature, 0x10 sequence;
     * itemIds needs none.
     */
    private int bitField0_;
    private long timestamp_;
    private int retryCount_;
    /**
     * Repeated field 3, handed over by the builder at build time.
     */
    private List<Long> itemIds_;
    private ByteString payload_;
    private ByteString signature_;
    private long sequence_;

    public final boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getTimestamp() {
      return timestamp_;
    }

    public final boolean hasRetryCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public final int getRetryCount() {
      return retryCount_;
    }

    public final boolean hasPayload() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public final ByteString getPayload() {
      return payload_;
    }

    public final boolean hasSignature() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public final ByteString getSignature() {
      return signature_;
    }

    public final boolean hasSequence() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public final long getSequence() {
      return sequence_;
    }

    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    @Override
    public final boolean isInitialized() {
      // First call stores 1 and returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes fields in number order, with itemIds between retryCount and
      // payload.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, retryCount_);
      }
      // itemIds are written unpacked, each under tag 24.
      for (int i = 0; i < itemIds_.size(); i++) {
        output.writeInt64(3, itemIds_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, payload_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, signature_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // sequence is uint64 on the wire, unlike the int64 timestamp.
        output.writeUInt64(6, sequence_);
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size when available.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, retryCount_);
      }
      {
        // Varint bytes of itemIds; these are int64 varints, so a negative id costs 10.
        int dataSize = 0;
        for (int i = 0; i < itemIds_.size(); i++) {
          dataSize += CodedOutputStream
          .computeInt64SizeNoTag(
              itemIds_.get(i));
        }
        size += dataSize;
        // field 3 is written unpacked: one tag byte per element
        size += 1 * itemIds_.size();
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // payload: tag, length varint and bytes.
        size += CodedOutputStream
          .computeBytesSize(4, payload_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(5, signature_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // sequence: tag plus unsigned varint.
        size += CodedOutputStream
          .computeUInt64Size(6, sequence_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return Builder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Builder for Error; its bit layout differs from the message's because bit 4 here tracks
     * itemIds ownership.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements ErrorOrBuilder {
      // Builder bits: 1 timestamp, 2 retryCount, 4 itemIds mutable, 8 payload, 0x10 signature, 0x20 sequence
      private int bitField0_;
      private long timestamp_;
      private int retryCount_;
      private long sequence_;
      private List<Long> itemIds_ = Collections.emptyList();
      private ByteString payload_ = ByteString.EMPTY;
      private ByteString signature_ = ByteString.EMPTY;

      private Builder() {}

      /**
       * Reads tags until tag 0 or a refused unknown field; itemIds accept both one-per-tag and
       * length-delimited runs.
       */
      private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8: timestamp.
            case 8:
              bitField0_ |= 0x00000001;
              timestamp_ = input.readInt64();
              break;
            // Tag 16: retryCount.
            case 16:
              bitField0_ |= 0x00000002;
              retryCount_ = input.readInt32();
              break;
            // Tag 24: one item id.
            case 24:
              ensureItemIdsIsMutable();
              itemIds_.add(input.readInt64());
              break;
            // Tag 26: item ids as a run of varints.
            case 26: {
              // packed encoding of field 3
              int limit = input.pushLimit(input.readRawVarint32());
              // Reads until the run is used up.
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readInt64();
                ensureItemIdsIsMutable();
                itemIds_.add(value);
              }
              // Restores the enclosing limit.
              input.popLimit(limit);
              break;
            }
            // Tag 34: payload, builder bit 8.
            case 34:
              bitField0_ |= 0x00000008;
              payload_ = input.readBytes();
              break;
            // Tag 42: signature, builder bit 0x10.
            case 42:
              bitField0_ |= 0x00000010;
              signature_ = input.readBytes();
              break;
            // Tag 48: sequence, builder bit 0x20.
            case 48:
              bitField0_ |= 0x00000020;
              sequence_ = input.readUInt64();
              break;
            // Unknown tags go to the base class; false ends the merge.
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
          }
        }
      }

      static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and clears all six builder bits, so itemIds returns to the shared empty
       * list.
       */
      private Builder resetFields() {
        super.clear_2();
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        retryCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        itemIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        payload_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        signature_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        sequence_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Copy via buildPartialMessage, which freezes the itemIds list.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Copy-on-write: without bit 4 the list may be shared, so it is copied first.
       */
      private void ensureItemIdsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          itemIds_ = new ArrayList<Long>(itemIds_);
          bitField0_ |= 0x00000004;
        }
      }

      /**
       * Sets retryCount and bit 2.
       */
      public final Builder setRetryCount(int value) {
        bitField0_ |= 0x00000002;
        retryCount_ = value;

        return this;
      }

      /**
       * Sets timestamp and bit 1.
       */
      public final Builder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      /**
       * Skips the shared default; copies set scalars, adopts or appends itemIds, and assigns
       * signature (null-checked) and sequence directly with builder bits 0x10 and 0x20.
       */
      public final Builder mergeFrom(Error other) {
        if (other != Error.getDefaultInstance()) {
          if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
          }
          if (other.hasRetryCount()) {
            setRetryCount(other.getRetryCount());
          }
          if (!other.itemIds_.isEmpty()) {
            if (itemIds_.isEmpty()) {
              itemIds_ = other.itemIds_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureItemIdsIsMutable();
              itemIds_.addAll(other.itemIds_);
            }
          }
          if (other.hasPayload()) {
            setPayload(other.getPayload());
          }
          if (other.hasSignature()) {
            ByteString value = other.getSignature();
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            signature_ = value;
          }
          if (other.hasSequence()) {
            long value = other.getSequence();
            bitField0_ |= 0x00000020;
            sequence_ = value;
          }
        }
        return this;
      }

      /**
       * Rejects null, then sets payload and builder bit 8.
       */
      public final Builder setPayload(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        payload_ = value;

        return this;
      }

      /**
       * Makes the list private, then appends all ids.
       */
      public final Builder addAllItemIds(
          Iterable<? extends Long> values) {
        ensureItemIdsIsMutable();
        GeneratedMessageLite.Builder.addAll(values, itemIds_);

        return this;
      }

      /**
       * buildPartialMessage plus the isInitialized check.
       */
      public final Error buildMessage() {
        Error result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies fields and remaps builder bits onto message bits: 8 becomes 4, 0x10 becomes 8 and
       * 0x20 becomes 0x10, so builder bits 0x29 give message bits 0x15.
       */
      public final Error buildPartialMessage() {
        Error result = new Error(this);
        int fromBits = bitField0_;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          toBits |= 0x00000002;
        }
        result.retryCount_ = retryCount_;
        // Builder bit 4 is the ownership flag: an owned list is frozen and the bit cleared, and
        // nothing of it is carried into the message.
        if ((bitField0_ & 0x00000004) == 0x00000004) {
          itemIds_ = Collections.unmodifiableList(itemIds_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.itemIds_ = itemIds_;
        if ((fromBits & 0x00000008) == 0x00000008) {
          toBits |= 0x00000004;
        }
        result.payload_ = payload_;
        if ((fromBits & 0x00000010) == 0x00000010) {
          toBits |= 0x00000008;
        }
        result.signature_ = signature_;
        if ((fromBits & 0x00000020) == 0x00000020) {
          toBits |= 0x00000010;
        }
        result.sequence_ = sequence_;
        result.bitField0_ = toBits;
        return result;
      }

      @Override
      public final MessageLite build() {
        return buildMessage();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Error.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Error.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return readFrom(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Unchecked cast to Error.
        return mergeFrom((Error) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return readFrom(input, extensionRegistry);
      }
    }
  }

  /**
   * Message with a single optional int64 timestamp (1), filled by its nested Builder.
   */
  public static final class Timestamp extends GeneratedMessageLite implements TimestampOrBuilder {
    private Timestamp(Builder builder) {
      super(builder);
    }
    private Timestamp() {}

    /**
     * Assigned in the static block with timestamp 0.
     */
    private static final Timestamp defaultInstance;

    public static Builder newBuilder(Timestamp prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Timestamp getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new Timestamp();
      defaultInstance.timestamp_ = 0L;
    }

    /**
     * Presence bits: only bit 1.
     */
    private int bitField0_;
    private long timestamp_;

    public final boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getTimestamp() {
      return timestamp_;
    }

    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    @Override
    public final boolean isInitialized() {
      // First call stores 1 and returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes timestamp if present.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp_);
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size when available.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return Builder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Builder; bit 1 marks timestamp as set.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements TimestampOrBuilder {
      private int bitField0_;
      private long timestamp_;

      private Builder() {}

      /**
       * Reads tags until tag 0 or a refused unknown field; only tag 8 is recognised.
       */
      private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              bitField0_ |= 0x00000001;
              timestamp_ = input.readInt64();
              break;
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
          }
        }
      }

      static Builder create() {
        return new Builder();
      }

      /**
       * Zeros timestamp and clears bit 1.
       */
      private Builder resetFields() {
        super.clear_2();
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      public final Builder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      /**
       * Copies timestamp only from a non-default message that has it set.
       */
      public final Builder mergeFrom(Timestamp other) {
        if (other != Timestamp.getDefaultInstance() && other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        return this;
      }

      /**
       * buildPartialMessage plus the isInitialized check.
       */
      public final Timestamp buildMessage() {
        Timestamp result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies timestamp and reduces the builder bits to bit 1 alone.
       */
      public final Timestamp buildPartialMessage() {
        Timestamp result = new Timestamp(this);
        int toBits = (bitField0_ & 0x00000001) == 0x00000001 ? 1 : 0;
        result.timestamp_ = timestamp_;
        result.bitField0_ = toBits;
        return result;
      }

      @Override
      public final MessageLite build() {
        return buildMessage();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return resetFields();
      }

      @Override
      public final AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final GeneratedMessageLite.Builder clone_4() {
        return copy();
      }

      @Override
      public final MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Timestamp.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Timestamp.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return readFrom(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Timestamp) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return readFrom(input, extensionRegistry);
      }
    }
  }

  public interface TimestampOrBuilder extends MessageLiteOrBuilder {
  }

    /**
     * Message with bytes payload (1), extra (2), int32 count (3), size (4), int64 timestamp (5),
     * int32 flags (6), bytes token (7) and uint64 sequence (8), filled by PayloadBuilder.
     */
    public static final class Payload extends GeneratedMessageLite implements ItemOrBuilder {
        /**
         * Assigned in the static block.
         */
        private static final Payload defaultInstance;

        static {
            // Builds the default instance with empty byte strings, zeros and no presence bits.
            Payload payload = new Payload();
            defaultInstance = payload;
            payload.payload = ByteString.EMPTY;
            defaultInstance.extra = ByteString.EMPTY;
            defaultInstance.count = 0;
            defaultInstance.size = 0;
            defaultInstance.timestamp = 0L;
            defaultInstance.flags = 0;
            defaultInstance.token = ByteString.EMPTY;
            defaultInstance.sequence = 0L;
        }

        /**
         * Presence bits 0x1 through 0x80 for fields 1 through 8 in order.
         */
        private int bitField;
        private int count;
        private ByteString extra;
        private int flags;
        private ByteString payload;
        private long sequence;
        private int size;
        private ByteString token;
        private long timestamp;
        /**
         * -1 until isInitialized caches 1.
         */
        private int memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize caches the size.
         */
        private int memoizedSerializedSize = -1;

        private Payload() {
        }

        private Payload(PayloadBuilder paramBuilder) {
            super(paramBuilder);
        }

        /**
         * Called by buildInternal; the byte argument is ignored.
         */
        Payload(PayloadBuilder paramBuilder, byte paramByte) {
            this(paramBuilder);
        }

        /**
         * Returns a builder pre-filled from paramPayload's set fields.
         */
        public static PayloadBuilder newBuilder(Payload paramPayload) {
            return new PayloadBuilder().mergeFromPayload(paramPayload);
        }

        public static Payload getDefaultInstance() {
            return defaultInstance;
        }

        public static PayloadBuilder newBuilder() {
            return new PayloadBuilder();
        }

        public final boolean hasPayload() {
            // Bit 0x1: payload was set.
            return (this.bitField & 0x1) == 1;
        }

        public final ByteString getPayload() {
            return this.payload;
        }

        public final boolean hasExtra() {
            return (this.bitField & 0x2) == 2;
        }

        public final ByteString getExtra() {
            return this.extra;
        }

        public final boolean hasCount() {
            return (this.bitField & 0x4) == 4;
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // Cached size when available.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Starts from field 1's cost or 0 and adds each present field; a 4-byte payload and
            // count 7 give 6 + 2 = 8.
            int i2 = (this.bitField & 0x1) == 1 ? CodedOutputStream.computeBytesSize(1, this.payload) : 0;
            if ((this.bitField & 0x2) == 2) {
                i2 += CodedOutputStream.computeBytesSize(2, this.extra);
            }
            if ((this.bitField & 0x4) == 4) {
                i2 += CodedOutputStream.computeInt32Size(3, this.count);
            }
            if ((this.bitField & 0x8) == 8) {
                i2 += CodedOutputStream.computeInt32Size(4, this.size);
            }
            if ((this.bitField & 0x10) == 16) {
                i2 += CodedOutputStream.computeInt64Size(5, this.timestamp);
            }
            if ((this.bitField & 0x20) == 32) {
                i2 += CodedOutputStream.computeInt32Size(6, this.flags);
            }
            if ((this.bitField & 0x40) == 64) {
                i2 += CodedOutputStream.computeBytesSize(7, this.token);
            }
            if ((this.bitField & 0x80) == 128) {
                i2 += CodedOutputStream.computeUInt64Size(8, this.sequence);
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }

        public final boolean hasSize() {
            return (this.bitField & 0x8) == 8;
        }

        public final int getSize() {
            return this.size;
        }

        @Override
        public final boolean isInitialized() {
            // First call stores 1 and returns true; no field is required.
            int b = this.memoizedIsInitialized;
            if (b == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            return b == 1;
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 0x10) == 16;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasFlags() {
            return (this.bitField & 0x20) == 32;
        }

        public final int getFlags() {
            return this.flags;
        }

        public final boolean hasToken() {
            return (this.bitField & 0x40) == 64;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new PayloadBuilder();
        }

        public final ByteString getToken() {
            return this.token;
        }

        public final boolean hasSequence() {
            return (this.bitField & 0x80) == 128;
        }

        public final long getSequence() {
            return this.sequence;
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new PayloadBuilder().mergeFromPayload(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Caches the size, then writes present fields in number order.
            getSerializedSize();
            if ((this.bitField & 0x1) == 1) {
                codedOutputStream.writeBytes(1, this.payload);
            }
            if ((this.bitField & 0x2) == 2) {
                codedOutputStream.writeBytes(2, this.extra);
            }
            if ((this.bitField & 0x4) == 4) {
                codedOutputStream.writeInt32(3, this.count);
            }
            if ((this.bitField & 0x8) == 8) {
                codedOutputStream.writeInt32(4, this.size);
            }
            if ((this.bitField & 0x10) == 16) {
                codedOutputStream.writeInt64(5, this.timestamp);
            }
            if ((this.bitField & 0x20) == 32) {
                codedOutputStream.writeInt32(6, this.flags);
            }
            if ((this.bitField & 0x40) == 64) {
                codedOutputStream.writeBytes(7, this.token);
            }
            if ((this.bitField & 0x80) == 128) {
                codedOutputStream.writeUInt64(8, this.sequence);
            }
        }

        /**
         * Builder with the message's eight presence bits.
         */
        public static final class PayloadBuilder extends GeneratedMessageLite.Builder implements ItemOrBuilder {
            private int bitField;
            private int count;
            private ByteString extra = ByteString.EMPTY;
            private int flags;
            private ByteString payload = ByteString.EMPTY;
            private long sequence;
            private int size;
            private ByteString token = ByteString.EMPTY;
            private long timestamp;

            private PayloadBuilder() {
            }

            /**
             * Reads tags until tag 0 or a refused unknown field: 10 payload, 18 extra, 24 count,
             * 32 size, 40 timestamp, 48 flags, 58 token, 64 sequence.
             */
            private PayloadBuilder parseFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int i = codedInputStream.readTag();
                    if (i != 0) {
                        if (i == 10) {
                            this.bitField |= 1;
                            this.payload = codedInputStream.readBytes();
                        } else if (i == 18) {
                            this.bitField |= 2;
                            this.extra = codedInputStream.readBytes();
                        } else if (i == 24) {
                            this.bitField |= 4;
                            this.count = codedInputStream.readInt32();
                        } else if (i == 32) {
                            this.bitField |= 8;
                            this.size = codedInputStream.readInt32();
                        } else if (i == 40) {
                            this.bitField |= 16;
                            this.timestamp = codedInputStream.readInt64();
                        } else if (i == 48) {
                            this.bitField |= 32;
                            this.flags = codedInputStream.readInt32();
                        } else if (i == 58) {
                            this.bitField |= 64;
                            this.token = codedInputStream.readBytes();
                        } else if (i != 64) {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, i)) {
                                return this;
                            }
                        } else {
                            this.bitField |= 128;
                            this.sequence = codedInputStream.readUInt64();
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Resets every field; -3 clears bit 0x2, -63 (~62) clears bits 0x2 to 0x20, and -193
             * (~192) clears 0x40 and 0x80.
             */
            private PayloadBuilder resetFields() {
                super.clear();
                this.payload = ByteString.EMPTY;
                this.bitField &= -2;
                int i = this.bitField & -3;
                this.extra = ByteString.EMPTY;
                this.bitField = i;
                this.count = 0;
                this.size = 0;
                this.timestamp = 0;
                this.flags = 0;
                this.bitField &= -63;
                this.token = ByteString.EMPTY;
                this.sequence = 0;
                this.bitField &= -193;
                return this;
            }

            /**
             * Copy via buildInternal.
             */
            private PayloadBuilder copyBuilder() {
                return new PayloadBuilder().mergeFromPayload(buildInternal());
            }

            /**
             * Sets count and bit 0x4.
             */
            public final PayloadBuilder setCount(int i) {
                this.bitField |= 0x4;
                this.count = i;
                return this;
            }

            /**
             * Skips the shared default; copies each set field, byte strings through null-checking
             * setters and timestamp and sequence directly with bits 0x10 and 0x80.
             */
            public final PayloadBuilder mergeFromPayload(Payload paramPayload) {
                if (paramPayload == Payload.getDefaultInstance()) {
                    return this;
                }
                if (paramPayload.hasPayload()) {
                    setPayload(paramPayload.getPayload());
                }
                if (paramPayload.hasExtra()) {
                    setExtra(paramPayload.getExtra());
                }
                if (paramPayload.hasCount()) {
                    setCount(paramPayload.getCount());
                }
                if (paramPayload.hasSize()) {
                    setSize(paramPayload.getSize());
                }
                if (paramPayload.hasTimestamp()) {
                    long timestamp = paramPayload.getTimestamp();
                    this.bitField |= 0x10;
                    this.timestamp = timestamp;
                }
                if (paramPayload.hasFlags()) {
                    setFlags(paramPayload.getFlags());
                }
                if (paramPayload.hasToken()) {
                    setToken(paramPayload.getToken());
                }
                if (paramPayload.hasSequence()) {
                    long sequence = paramPayload.getSequence();
                    this.bitField |= 0x80;
                    this.sequence = sequence;
                }
                return this;
            }

        /**
         * Rejects null with NullPointerException, otherwise sets payload and bit 0x1.
         */
        public final PayloadBuilder setPayload(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x1;
                    this.payload = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * buildInternal plus the isInitialized check.
             */
            public final Payload buildChecked() {
                Payload payload = buildInternal();
                if (payload.isInitialized()) {
                    return payload;
                }
                throw newUninitializedMessageException(payload);
            }

            /**
             * Sets size and bit 0x8.
             */
            public final PayloadBuilder setSize(int i) {
                this.bitField |= 0x8;
                this.size = i;
                return this;
            }

        /**
         * Rejects null, otherwise sets extra and bit 0x2.
         */
        public final PayloadBuilder setExtra(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x2;
                    this.extra = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Copies all eight fields and their bits one-to-one; i3 starts at 1 or 0 for bit 0x1
             * and collects the rest.
             */
            public final Payload buildInternal() {
                int i;
                Payload payload = new Payload(this, (byte) 0);
                int i2 = this.bitField;
                int i3 = (i2 & 0x1) != 1 ? 0 : 1;
                payload.payload = this.payload;
                if ((i2 & 0x2) == 2) {
                    i3 |= 0x2;
                }
                payload.extra = this.extra;
                if ((i2 & 0x4) == 4) {
                    i3 |= 0x4;
                }
                payload.count = this.count;
                if ((i2 & 0x8) == 8) {
                    i3 |= 0x8;
                }
                payload.size = this.size;
                if ((i2 & 0x10) == 16) {
                    i3 |= 0x10;
                }
                payload.timestamp = this.timestamp;
                if ((i2 & 0x20) == 32) {
                    i3 |= 0x20;
                }
                payload.flags = this.flags;
                if ((i2 & 0x40) == 64) {
                    i3 |= 0x40;
                }
                payload.token = this.token;
                if ((i2 & 0x80) == 128) {
                    i = i3 | 0x80;
                } else {
                    i = i3;
                }
                payload.sequence = this.sequence;
                payload.bitField = i;
                return payload;
            }

        @Override
        public final MessageLite build() {
                return buildChecked();
            }

        @Override
        public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Sets flags and bit 0x20.
             */
            public final PayloadBuilder setFlags(int i) {
                this.bitField |= 0x20;
                this.flags = i;
                return this;
            }

        /**
         * Rejects null, otherwise sets token and bit 0x40.
         */
        public final PayloadBuilder setToken(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x40;
                    this.token = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

        @Override
        public final PayloadBuilder clear() {
                return resetFields();
            }

        @Override
        public final PayloadBuilder clone() {
                return copyBuilder();
            }

        @Override
        public final Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

        @Override
        public final boolean isInitialized() {
                return true;
            }

        @Override
        public final PayloadBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return parseFields(codedInputStream, extensionRegistryLite);
            }

        @Override
        public final PayloadBuilder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                // Unchecked cast to Payload.
                return mergeFromPayload((Payload) generatedMessageLite);
            }
        }
    }

}
