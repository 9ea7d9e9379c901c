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

public final class MessageProtos {

  public interface AckOrBuilder extends MessageLiteOrBuilder{}

  /**
   * A message with optional uint64 value (field 1) and repeated uint64 values (field 2).
   */
  public static final class Uint64Records extends
      GeneratedMessageLite implements Uint64RecordsOrBuilder{

    private static final Uint64Records defaultInstance;


    private int memoizedSerializedSize = -1;
    private int memoizedIsInitialized = -1;

    private int bitField;
    private long value_;
    private List<Long> values_;

    private Uint64Records(Uint64RecordsBuilder builder) {
      super(builder);
    }

    Uint64Records(Uint64RecordsBuilder builder, byte unused) {
      this(builder);
    }

    private Uint64Records() {
    }

    static {
      // The default instance has no has-bits set and an empty immutable list. Merges compare
      // against it by identity.
      defaultInstance = new Uint64Records();
      defaultInstance.value_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    public static Uint64RecordsBuilder newBuilderFrom(Uint64Records prototype) { return Uint64RecordsBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Records getDefaultInstance() {
      return defaultInstance;
    }

    public static Uint64RecordsBuilder newBuilder() { return Uint64RecordsBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final long getValue() {
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      // -1 means not yet computed. The cached size never expires, which is sound only because a
      // built message is never changed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      {
        int dataSize = 0;
        // Example: values [1, 300] take 1 + 2 data bytes plus 2 tag bytes, giving 5.
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // Each repeated value is written unpacked with its own one-byte tag (field 2, varint type,
        // tag 16), so one byte per element is added. If writeTo ever switches to the packed form,
        // this sum must change with it.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // Caches the result. This message has no required fields, so it is always initialized.
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return Uint64RecordsBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Uint64RecordsBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing. Nested writers depend on sizes that were computed
      // first.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      for (int i = 0; i < values_.size(); i++) {
        // Each element goes out unpacked under field 2. The parser also accepts packed input, so
        // both forms round-trip.
        output.writeUInt64(2, values_.get(i));
      }
    }

    public static final class Uint64RecordsBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64RecordsOrBuilder {
      private int bitField;
      private long value_;
      private List<Long> values_ = Collections.emptyList();

      private Uint64RecordsBuilder() {
      }

      private Uint64RecordsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is what readTag returns at the end of input, so it ends the merge normally.
            case 0:
              return this;
            default: {
              // Unknown tags are kept or skipped by the base class; a false return means an
              // end-group tag was read, which ends this message just as tag 0 does.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            case 16: {
              // Tag 16 is field 2 as a single varint; tag 18 below is the same field in packed
              // form, and both append to the same list, so mixed encodings in one stream are
              // merged in arrival order.
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Packed form: a varint byte length, then varints back to back. pushLimit confines the
            // reads to that many bytes, and popLimit must always follow, or the outer loop would
            // see the rest of the message as out of bounds.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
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
        return new Uint64RecordsBuilder();
      }

      private Uint64RecordsBuilder resetFields() {
        // Clears both the has-bit and the ownership bit, and drops the list back to the shared
        // immutable empty list.
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        values_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      private Uint64RecordsBuilder copy() {
        // The copy shares the list by way of buildPartialMessage, which also gives up this
        // builder's ownership, so later adds on either builder copy the list first.
        return new Uint64RecordsBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      private void ensureValuesIsMutable() {
        // Bit 0x2 means values_ is a private ArrayList this builder owns. When the bit is clear,
        // values_ may be the shared empty list or a list taken from a built message, so it is
        // copied before the first write.
        if ((bitField & 0x00000002)!= 0x00000002) {
          values_ = new ArrayList<>(values_);
          bitField |= 0x00000002;
         }
      }

      /**
       * <code>optional uint64 value = 1;</code>
       */
      public final Uint64RecordsBuilder setValue(long value) {
        bitField |= 0x00000001;
        value_ = value;
        return this;
      }

      public final Uint64RecordsBuilder mergeFromMessage(Uint64Records other) {
        // Merging the shared default instance changes nothing, so it returns at once.
        if (other == Uint64Records.getDefaultInstance()) return this;

        if (other.hasValue()) {
          // A set scalar in other overwrites this builder's value; an unset one leaves it alone.
          setValue(other.getValue());
        }
        if (!other.values_.isEmpty()) {
          // When this builder has no values yet, it borrows the other message's list without
          // copying. The ownership bit is cleared so that a later add copies the list first and
          // never changes the other message.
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
        ensureValuesIsMutable();
        // The list is made mutable first because the static helper adds elements straight into it.
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

      public final Uint64Records buildMessage() {
        Uint64Records result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final Uint64Records buildPartialMessage() {
        // The byte argument only picks the package-private constructor overload.
        Uint64Records result = new Uint64Records(this, (byte) 0);
        // Only the has-bit for value is copied into the message. Bit 0x2 is builder-only list
        // ownership and does not describe the message.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.value_ = value_;
        // Hands the owned list to the message as an unmodifiable view and gives up ownership. Any
        // later add on this builder then copies the list, so the message that was built never sees
        // the change.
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
        return Uint64Records.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Uint64Records.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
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
   * A message whose fields, tags and logic are the same as those of Uint64Records: value at 1 and
   * repeated values at 2.
   */
  public static final class Uint64Values extends
      GeneratedMessageLite implements Uint64ValuesOrBuilder{

    private static final Uint64Values defaultInstance;


    private int memoizedSerializedSize = -1;
    private int memoizedIsInitialized = -1;

    private int bitField;
    private long value_;
    private List<Long> values_;

    private Uint64Values(Uint64ValuesBuilder builder) {
      super(builder);
    }

    Uint64Values(Uint64ValuesBuilder builder, byte unused) {
      this(builder);
    }

    private Uint64Values() {
    }

    static {
      defaultInstance = new Uint64Values();
      defaultInstance.value_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    public static Uint64ValuesBuilder newBuilderFrom(Uint64Values prototype) { return Uint64ValuesBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Values getDefaultInstance() {
      return defaultInstance;
    }

    public static Uint64ValuesBuilder newBuilder() { return Uint64ValuesBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final long getValue() {
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // One tag byte per unpacked element of field 2, since tag 16 fits in a single byte.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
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
      return Uint64ValuesBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      for (int i = 0; i < values_.size(); i++) {
        output.writeUInt64(2, values_.get(i));
      }
    }

    public static final class Uint64ValuesBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64ValuesOrBuilder {
      private int bitField;
      private long value_;
      private List<Long> values_ = Collections.emptyList();

      private Uint64ValuesBuilder() {
      }

      private Uint64ValuesBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            case 16: {
              // Tag 16 is a single unpacked element of field 2; tag 18 below is the packed form,
              // and both append to one list.
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Reads a length-delimited packed run. The limit must be popped after it, or the reads
            // that follow would be cut short.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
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

      private Uint64ValuesBuilder resetFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        values_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      private Uint64ValuesBuilder copy() {
        return new Uint64ValuesBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 2;</code>
       */
      private void ensureValuesIsMutable() {
        // Copy-on-write: the list is copied into a new ArrayList unless this builder already owns
        // it (bit 0x2).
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
        if (other == Uint64Values.getDefaultInstance()) return this;

        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (!other.values_.isEmpty()) {
          // Borrows the other message's immutable list without copying when this builder is empty.
          // The ownership bit is cleared so later writes copy first.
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
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

      public final Uint64Values buildMessage() {
        Uint64Values result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final Uint64Values buildPartialMessage() {
        Uint64Values result = new Uint64Values(this, (byte) 0);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.value_ = value_;
        // Freezes the owned list for the message and gives up ownership, which keeps the built
        // message immutable.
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
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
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
   * Adds optional uint64 total at field 2, so the repeated values move to field 3 (tags 24 and
   * 26). Bit 0x4 now marks list ownership.
   */
  public static final class Uint64Stats extends
      GeneratedMessageLite implements Uint64StatsOrBuilder{

    private static final Uint64Stats defaultInstance;


    private int memoizedSerializedSize = -1;
    private int memoizedIsInitialized = -1;

    private int bitField;
    private long value_;
    private List<Long> values_;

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
      defaultInstance = new Uint64Stats();
      defaultInstance.value_ = 0L;
      defaultInstance.total_ = 0L;
      defaultInstance.values_ = Collections.emptyList();
    }

    public static Uint64StatsBuilder newBuilderFrom(Uint64Stats prototype) { return Uint64StatsBuilder.create().mergeFromMessage(prototype); }

    public static Uint64Stats getDefaultInstance() {
      return defaultInstance;
    }

    public static Uint64StatsBuilder newBuilder() { return Uint64StatsBuilder.create(); }

    /**
     * <code>optional uint64 value = 1;</code>
     */
    public final boolean hasValue() {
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
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint64 total = 2;</code>
     */
    public final long getTotal() {
      return total_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, value_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeUInt64Size(2, total_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(values_.get(i));
        }
        size += dataSize;
        // Tag 24 (field 3, varint) fits in one byte, so each element costs one tag byte plus its
        // varint.
        size += 1 * values_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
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
      return Uint64StatsBuilder.create().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, value_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, total_);
      }
      for (int i = 0; i < values_.size(); i++) {
        // Elements are written unpacked under field 3, after value and total.
        output.writeUInt64(3, values_.get(i));
      }
    }

    public static final class Uint64StatsBuilder extends
        GeneratedMessageLite.Builder
        implements Uint64StatsOrBuilder {
      private int bitField;
      private long value_;
      private long total_;
      private List<Long> values_ = Collections.emptyList();

      private Uint64StatsBuilder() {
      }

      private Uint64StatsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readUInt64();
              break;
            }
            // Tag 16 is total here (field 2 varint), not a list element as it is in the other two
            // messages.
            case 16: {
              bitField |= 0x00000002;
              total_ = input.readUInt64();
              break;
            }
            case 24: {
              ensureValuesIsMutable();
              values_.add(input.readUInt64());
              break;
            }
            // Tag 26 is field 3 in packed form, bounded by its length prefix through push and pop
            // of the limit.
            case 26: {
              // packed encoding
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(value);
              }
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

      private Uint64StatsBuilder copy() {
        return new Uint64StatsBuilder().mergeFromMessage(buildPartialMessage());
      }

      /**
       * <code>repeated uint64 values = 3;</code>
       */
      private void ensureValuesIsMutable() {
        // Ownership of the list is tracked by bit 0x4 in this message, because 0x1 and 0x2 are the
        // has-bits of value and total.
        if ((bitField & 0x00000004)!= 0x00000004) {
          values_ = new ArrayList<>(values_);
          bitField |= 0x00000004;
         }
      }

      /**
       * <code>optional uint64 value = 1;</code>
       */
      public final Uint64StatsBuilder setValue(long value) {
        bitField |= 0x00000001;
        value_ = value;
        return this;
      }

      public final Uint64StatsBuilder mergeFromMessage(Uint64Stats other) {
        if (other == Uint64Stats.getDefaultInstance()) return this;

        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (!other.values_.isEmpty()) {
          // Borrows the other message's list when this builder's list is empty, and clears
          // ownership so a later add copies it.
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
        ensureValuesIsMutable();
        GeneratedMessageLite.Builder.addAll(values, values_);
        return this;
      }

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
        bitField |= 0x00000002;
        total_ = total;
        return this;
      }

      public final Uint64Stats buildPartialMessage() {
        Uint64Stats result = new Uint64Stats(this, (byte) 0);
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
        // Freezes the owned list for the message. Only bits 0x1 and 0x2 carry over as has-bits.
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
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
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


}
