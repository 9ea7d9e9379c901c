package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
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

// Protocol buffer message classes, their builders and OrBuilder interfaces.
public final class MessageProtos {

  public interface RequestOrBuilder extends MessageLiteOrBuilder {
  }

  public interface AckOrBuilder extends MessageLiteOrBuilder {
  }

  public interface StatusOrBuilder extends MessageLiteOrBuilder {
  }

  public interface BodyOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class Error extends GeneratedMessageLite implements ErrorOrBuilder {
    private Error(Builder builder) {
      super(builder);
    }
    private Error() {}

    /**
     * This is one shared, unmodifiable-by-design default. Its itemIds_ is Collections.emptyList(),
     * so writes must never reach it.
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
      defaultInstance = new Error();
      defaultInstance.timestamp_ = 0L;
      defaultInstance.retryCount_ = 0;
      defaultInstance.itemIds_ = Collections.emptyList();
      defaultInstance.payload_ = ByteString.EMPTY;
      defaultInstance.signature_ = ByteString.EMPTY;
      defaultInstance.sequence_ = 0L;
    }

    private int bitField0_;
    private long timestamp_;
    private int retryCount_;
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

    /**
     * Both memo fields use -1 for "not computed". isInitialized stores 1 because no field is
     * required.
     */
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // This call fills memoizedSerializedSize before writing. Messages are not changed after they
      // are built, so the cached size stays valid.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, retryCount_);
      }
      // Field 3 is written unpacked, one tag per element. This matches the per-element tag bytes
      // counted in getSerializedSize. An empty list writes nothing.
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
        output.writeUInt64(6, sequence_);
      }
    }

    /**
     * The value -1 means "not yet computed". The size depends only on fields that are fixed once
     * the message is built, so it is computed once and reused.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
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
        size += CodedOutputStream
          .computeBytesSize(4, payload_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(5, signature_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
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
       * Tags are (field number << 3) | wire type. For example, 8 = field 1 varint, 26 = field 3
       * length-delimited, 34 = field 4 bytes, 48 = field 6 varint. The presence bits set here
       * follow the builder layout, not the message layout.
       */
      private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 marks the end of input, so the loop stops and keeps what it has read.
            case 0:
              return this;
            case 8:
              bitField0_ |= 0x00000001;
              timestamp_ = input.readInt64();
              break;
            case 16:
              bitField0_ |= 0x00000002;
              retryCount_ = input.readInt32();
              break;
            // Field 3 arrives either unpacked, one varint per tag, or packed under tag 26. Both
            // forms append to the same list in the order they arrive.
            case 24:
              ensureItemIdsIsMutable();
              itemIds_.add(input.readInt64());
              break;
            case 26: {
              // packed encoding of field 3
              int limit = input.pushLimit(input.readRawVarint32());
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readInt64();
                ensureItemIdsIsMutable();
                itemIds_.add(value);
              }
              input.popLimit(limit);
              break;
            }
            case 34:
              bitField0_ |= 0x00000008;
              payload_ = input.readBytes();
              break;
            case 42:
              bitField0_ |= 0x00000010;
              signature_ = input.readBytes();
              break;
            case 48:
              bitField0_ |= 0x00000020;
              sequence_ = input.readUInt64();
              break;
            default:
              // parseUnknownField skips fields this code does not know. A false return, such as on
              // an end-group tag, ends this message's parsing.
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
       * super.clear_2() runs first, then each value is reset and its builder bit cleared. This
       * includes 0x04, so the next add copies the shared empty list instead of writing into it.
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
       * The copy goes through buildPartialMessage, which freezes this builder's item list. Both
       * builders then share it until either one adds, and that add copies it.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Bit 0x04 means itemIds_ is a private ArrayList. Without the bit, the list may be the
       * shared empty list, an unmodifiable wrapper, or another message's list, so it is copied
       * before any write.
       */
      private void ensureItemIdsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          itemIds_ = new ArrayList<Long>(itemIds_);
          bitField0_ |= 0x00000004;
        }
      }

      public final Builder setRetryCount(int value) {
        bitField0_ |= 0x00000002;
        retryCount_ = value;

        return this;
      }

      public final Builder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      public final Builder mergeFrom(Error other) {
        // The identity check skips the default instance. Set scalar and bytes fields from other
        // overwrite ours, while item ids are appended after ours.
        if (other != Error.getDefaultInstance()) {
          if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
          }
          if (other.hasRetryCount()) {
            setRetryCount(other.getRetryCount());
          }
          if (!other.itemIds_.isEmpty()) {
            if (itemIds_.isEmpty()) {
              // This shares the other message's list without copying. Clearing 0x04 makes the next
              // add copy it, so the other message is never changed through this builder.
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
          // The signature and sequence bits are set inline here, at builder bits 0x10 and 0x20,
          // rather than through setters.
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
       * A null payload is rejected so that getPayload never returns null once hasPayload is true.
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
       * The list is made mutable before the bulk add so that a shared or frozen list is never
       * modified.
       */
      public final Builder addAllItemIds(
          Iterable<? extends Long> values) {
        ensureItemIdsIsMutable();
        GeneratedMessageLite.Builder.addAll(values, itemIds_);

        return this;
      }

      /**
       * isInitialized is always true for this message, so this never throws. It differs from
       * buildPartialMessage only by that check.
       */
      public final Error buildMessage() {
        Error result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The builder and the message number their presence bits differently. The builder keeps 0x04
       * to mean "itemIds_ is a private mutable copy", so payload, signature and sequence sit at
       * 0x08, 0x10 and 0x20 here. The message has no such bit and packs them down to 0x04, 0x08
       * and 0x10. For example, builder bits 0x2B (timestamp, retryCount, payload, sequence) become
       * message bits 0x17. A new field needs its own shift in this remapping.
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
        // The list is wrapped and the mutable bit cleared before it is shared with the message.
        // Any later add on this builder then goes through ensureItemIdsIsMutable, which copies
        // first, so a built message never sees later changes.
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

      /**
       * The cast throws ClassCastException if other is not an Error.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Error) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return readFrom(input, extensionRegistry);
      }
    }
  }

  public interface ErrorOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class Timestamp extends GeneratedMessageLite implements TimestampOrBuilder {
    private Timestamp(Builder builder) {
      super(builder);
    }
    private Timestamp() {}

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
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp_);
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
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

    public static final class Builder extends GeneratedMessageLite.Builder implements TimestampOrBuilder {
      private int bitField0_;
      private long timestamp_;

      private Builder() {}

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

      public final Builder mergeFrom(Timestamp other) {
        // The default instance and an unset timestamp leave this builder as it is.
        if (other != Timestamp.getDefaultInstance() && other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        return this;
      }

      public final Timestamp buildMessage() {
        Timestamp result = buildPartialMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final Timestamp buildPartialMessage() {
        Timestamp result = new Timestamp(this);
        // Timestamp has a single field at bit 0x01 in both the builder and the message, so the bit
        // carries over unchanged.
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

      /**
       * The cast throws ClassCastException if other is not a Timestamp.
       */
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
}
