package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos {

  public interface EntryOrBuilder extends MessageLiteOrBuilder {}

  public interface ItemOrBuilder extends MessageLiteOrBuilder {}

  public interface ElementOrBuilder extends MessageLiteOrBuilder {}

  public interface NodeOrBuilder extends MessageLiteOrBuilder {}

  public interface UnitOrBuilder extends MessageLiteOrBuilder {}

  public static final class TimeInfo extends GeneratedMessageLite
      implements TimeInfoOrBuilder {
    /**
     * A shared empty instance with all fields at zero and no bits set, given its values in the
     * static block.
     */
    private static final TimeInfo defaultInstance = new TimeInfo();

    // Use TimeInfo.newBuilder() to construct.
    private TimeInfo(Builder builder) {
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

    /**
     * -1 means not computed yet; there are no required fields, so the result is always true and
     * cached as 1.
     */
    private int memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first fills memoizedSerializedSize, which the stream can use when this
      // message is nested.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count_);
      }
    }

    /**
     * The size is cached once; a message is never changed after build, so the cached value stays
     * right.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // A uint64 varint takes 1 to 10 bytes plus a 1-byte tag; for example timestamp 300 costs 1
        // + 2 = 3 bytes.
        size += CodedOutputStream.computeUInt64Size(1, timestamp_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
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
     * Returns a builder holding a copy of the prototype's set fields; fields not set there stay
     * unset.
     */
    public static Builder newBuilder(TimeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<TimeInfo, Builder>
        implements TimeInfoOrBuilder {

      private int bitField;

      private Builder() {}

      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        timestamp_ = 0L;
        bitField = (bitField & ~0x00000001);
        count_ = 0;
        bitField = (bitField & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // The copy shares no mutable state with this builder, since buildPartial hands out
        // primitive values only.
        return create().mergeFrom(buildPartial());
      }

      public TimeInfo getDefaultInstanceForType() {
        return TimeInfo.getDefaultInstance();
      }

      /**
       * Throws only if the result is not initialized, which never happens for these optional
       * fields.
       */
      public TimeInfo build() {
        TimeInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public TimeInfo buildPartial() {
        TimeInfo result = new TimeInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        // Values are copied even when their bit is clear, so an unset field keeps its zero default
        // and has reports false.
        result.timestamp_ = timestamp_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.count_ = count_;
        result.bitField = to_bitField;
        return result;
      }

      public Builder mergeFrom(TimeInfo other) {
        // Merging the shared default adds nothing, so it returns early without copying.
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

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input; the loop only ends here or when an unknown field reports a
            // group end.
            case 0:

              return this;
            default: {
              // Fields with unknown tags are handed to the base class; a false result ends
              // parsing, as at the end of a group.
              if (!parseUnknownField(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 16 is field 2 (2 << 3 | 0).
            case 8: {
              bitField |= 0x00000001;
              timestamp_ = input.readUInt64();
              break;
            }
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
      public Builder setTimestamp(long value) {
        bitField |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      // optional uint32 count = 2;
      private int count_ ;
      public Builder setCount(int value) {
        bitField |= 0x00000002;
        count_ = value;

        return this;
      }
    }

    static {
      defaultInstance.timestamp_ = 0L;
      defaultInstance.count_ = 0;
    }
  }

  public interface TimeInfoOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional bytes data (field 1) and repeated Record items (field 2).
   */
  public static final class Batch extends GeneratedMessageLite
      implements BatchOrBuilder {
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
     * Only bit 0x1 (data) is used in the message; items have no presence bit.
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
    public List<Record> getItemsList() {
      return items_;
    }

    private int memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, data_);
      }
      // Each item is written as its own length-delimited field 2, in list order; an empty list
      // writes nothing.
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(2, items_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // For example 3 bytes of data cost 1 tag byte, 1 length byte and 3 payload bytes, so 5 in
        // all.
        size += CodedOutputStream.computeBytesSize(1, data_);
      }
      for (int i = 0; i < items_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, items_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BatchBuilder newBuilder() { return BatchBuilder.create(); }
    public BatchBuilder newBuilderForType() { return newBuilder(); }
    /**
     * The builder starts out sharing this message's items list until an add makes it copy.
     */
    public BatchBuilder toBuilder() { return BatchBuilder.create().mergeFrom(this); }

    /**
     * Builder for Batch. Bit 0x1 marks data as set; bit 0x2 marks items_ as privately owned and
     * mutable, not as a present field.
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

      private void ensureItemsIsMutable() {
        // Bit 0x2 in the builder means items_ is a private ArrayList this builder may change;
        // without it the list may be shared with a built Batch or be the immutable empty list, so
        // it must be copied before any add.
        if (!((bitField & 0x00000002) == 0x00000002)) {
          items_ = new ArrayList<Record>(items_);
          bitField |= 0x00000002;
         }
      }

      private static BatchBuilder create() {
        return new BatchBuilder();
      }

      public BatchBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Batch getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }

      public boolean isInitialized() {
        return true;
      }

      public BatchBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            case 10: {
              bitField |= 0x00000001;
              data_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); each occurrence appends one Record,
            // so repeated items keep wire order.
            case 18: {
              Record.RecordBuilder subBuilder = Record.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialization check, which is harmless here because
              // Record.isInitialized is always true.
              Record item = subBuilder.buildPartial();
              ensureItemsIsMutable();
              items_.add(item);
              break;
            }
          }
        }
      }

      public BatchBuilder clear() {
        super.clear();
        data_ = ByteString.EMPTY;
        bitField = (bitField & ~0x00000001);
        items_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      /**
       * Data set in other overwrites this builder's data; items from other are appended after this
       * builder's own.
       */
      public BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (other.hasData()) {
          ByteString data = other.getData();
          // A null from getData is rejected here instead of being stored as a set field.
          if (data == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000001;
          data_ = data;
        }
        if (!other.items_.isEmpty()) {
          if (items_.isEmpty()) {
            // Adopting the other message's list avoids a copy; the cleared bit forces a later add
            // to copy first, so the other Batch's list is never changed through this builder.
            items_ = other.items_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }

        }
        return this;
      }

      public Batch build() {
        Batch result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Batch buildPartial() {
        Batch result = new Batch(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.data_ = data_;
        // This reads the builder's own bit, not from_bitField, and clears it after wrapping, so
        // the built Batch and the builder share an unmodifiable list and the next add copies it
        // again.
        if (((bitField & 0x00000002) == 0x00000002)) {
          // Items have no presence bit in the message, so to_bitField never gets 0x2; getItemsList
          // returns this unmodifiable view.
          items_ = java.util.Collections.unmodifiableList(items_);
          bitField = (bitField & ~0x00000002);
        }
        result.items_ = items_;
        result.bitField = to_bitField;
        return result;
      }
    }

    static {
      defaultInstance.data_ = ByteString.EMPTY;
      defaultInstance.items_ = Collections.emptyList();
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with five optional fields; bits 0x1 to 0x10 in bitField mark timestamp, count,
   * enabled, sequence and payload as present.
   */
  public static final class Record extends GeneratedMessageLite
      implements RecordOrBuilder {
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
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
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
        size += CodedOutputStream.computeBoolSize(3, enabled_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeUInt64Size(4, sequence_);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // The payload costs its length plus a varint length prefix plus the 1-byte tag.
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
       * Each field goes back to its zero default and its bit is cleared, so a cleared builder
       * builds a message equal in content to the default instance.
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

      public RecordBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Record getDefaultInstanceForType() {
        return Record.getDefaultInstance();
      }

      public boolean isInitialized() {
        return true;
      }

      public RecordBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
              timestamp_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              count_ = input.readUInt32();
              break;
            }
            // Tags 24 and 32 are varint fields 3 and 4; tag 42 is field 5, length-delimited (5 <<
            // 3 | 2).
            case 24: {
              bitField |= 0x00000004;
              enabled_ = input.readBool();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              sequence_ = input.readUInt64();
              break;
            }
            case 42: {
              bitField |= 0x00000010;
              payload_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Each field set in other overwrites the same field here; unset fields in other leave this
       * builder unchanged.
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
          // A null payload from other throws before any bit is set, so the payload bit stays
          // clear.
          if (payload == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000010;
          payload_ = payload;
        }
        return this;
      }

      public Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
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
      defaultInstance.timestamp_ = 0L;
      defaultInstance.count_ = 0;
      defaultInstance.enabled_ = false;
      defaultInstance.sequence_ = 0L;
      defaultInstance.payload_ = ByteString.EMPTY;
    }
  }

  public interface RecordOrBuilder extends MessageLiteOrBuilder {
  }
}
