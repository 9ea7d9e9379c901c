package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos {


  public interface AckOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message holding a repeated list of items in field 1.
   */
  public  static final class MessageList extends GeneratedMessageLite
      implements MessageListOrBuilder {

    private MessageList(MessageListBuilder builder) {
      super(builder);
    }

    MessageList(MessageListBuilder builder, byte b) {
      this(builder);
    }

    private MessageList() {
    }

    private static final MessageList defaultInstance = new MessageList();

    static {
      // The default instance holds the shared immutable empty list, so empty messages share it and
      // need no allocation.
      defaultInstance.items = Collections.emptyList();
    }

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

    public final List<MessageListItem> getItems() {
      return items;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      // -1 means the size has not been computed yet. The result is cached after the first call,
      // which is valid because a built message's fields never change.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(1, items.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // This is a tri-state cache: -1 not checked, 1 initialized, 0 not. The message has no
      // required fields, so the result is always true.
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
      // The size is computed first so that every nested item has its size memoized before
      // writeMessage writes its length prefix.
      getSerializedSize();
      for (int i = 0; i < items.size(); i++) {
        output.writeMessage(1, items.get(i));
      }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return MessageListBuilder.create(); }

    @Override
    public final MessageLite.Builder toBuilder() {
      return MessageListBuilder.create().mergeFromMessage(this);
    }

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

      @Override
      public final MessageLite build() {
        MessageList result = buildInternal();
        // The check can only fail through isInitialized, which always returns true here, so
        // build() and buildPartial() give the same result.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildInternal();
      }

      private MessageList buildInternal() {
        MessageList result = new MessageList(this, (byte)0);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // This has the same ownership rule as ValueSet. The builder's own ArrayList is frozen
          // and given to the message, and clearing bit 1 forces a copy before the next add, so the
          // built MessageList is never changed afterwards.
          items = Collections.unmodifiableList(items);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.items = items;
        return result;
      }

      // Like build(), but reports a missing field as a parse error.
      private MessageList buildParsed() throws InvalidProtocolBufferException {
        // A missing-field failure is rethrown as InvalidProtocolBufferException, so parseFrom
        // reports only one kind of exception.
        MessageList result = buildInternal();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      private MessageListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              {
                return this;
              }
            default: {
              // Unknown fields are skipped. A false result means an end-group tag was read, and
              // that ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // Each tag 10 (field 1, length-delimited) holds one item. buildChecked throws if the
              // parsed item is not initialized, which stops the whole parse.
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
      private int bitField0_;

      // Field 1: repeated list items.
      private List<MessageListItem> items = Collections.emptyList();
      private void ensureItemsIsMutable() {
        // The list is copied before the first add because it may be the shared empty list or a
        // borrowed unmodifiable one.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          items = new ArrayList<MessageListItem>(items);
          bitField0_ |= 0x00000001;
         }
      }

      public final MessageListBuilder mergeFromMessage(MessageList other) {
        if (other != MessageList.getDefaultInstance() && !other.items.isEmpty()) {
          if (items.isEmpty()) {
            // Here the other message's list is borrowed, not copied. Bit 1 is cleared so a later
            // add copies it before writing.
            items = other.items;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
          }
          ensureItemsIsMutable();
          items.addAll(other.items);
        }
        return this;
      }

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

    public static MessageList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // This parses the whole array as one message. Any malformed input throws instead of
      // returning a partial list.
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
    private static final TimeRange defaultInstance = new TimeRange();
    private int bitField;
    private long start_;
    private long end_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.start_ = 0L;
      defaultInstance.end_ = 0L;
    }

    public final boolean hasStart() {
      // Bit 1 marks start and bit 2 marks end. A field with value 0 that was set explicitly is
      // still written, because presence depends on the bit and not on the value.
      return (bitField & 1) == 1;
    }

    public final long getStart() {
      return start_;
    }

    public final boolean hasEnd() {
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
      int r2 = memoizedSerializedSize;
      if (r2 != -1) {
        return r2;
      }
      r2 = 0;
      // Start is written only when bit 1 is set. Its size is the tag plus the varint length, for
      // example 1 + 1 = 2 bytes for a value below 128.
      if ((bitField & 1) == 1) {
        r2 = CodedOutputStream.computeUInt64Size(1, start_);
      }
      if ((bitField & 2) == 2) {
        r2 += CodedOutputStream.computeUInt64Size(2, end_);
      }
      memoizedSerializedSize = r2;
      return r2;
    }

    @Override
    public final boolean isInitialized() {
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
      // The size is filled in here so it is cached before any nested write needs it. This message
      // has no nested fields.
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

    public static TimeRangeBuilder newBuilder() {
      return new TimeRangeBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return new TimeRangeBuilder().mergeFromMessage(this);
    }

    public static TimeRangeBuilder newBuilderFrom(TimeRange timeRange) {
      return new TimeRangeBuilder().mergeFromMessage(timeRange);
    }

    public static TimeRange getDefaultInstance() {
      return defaultInstance;
    }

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

      public final TimeRange buildInternal() {
        boolean z = false;
        TimeRange timeRange = new TimeRange(this, (byte) 0);
        int i = bitField;
        int i2 = 0;
        // Only the presence bits are copied into the message. Values are copied even when they are
        // unset, and unset values stay 0 after a reset, so getStart and getEnd return 0 when a
        // field is absent.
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

      public final TimeRange buildChecked() {
        TimeRange buildInternal = buildInternal();
        if (buildInternal.isInitialized()) {
          return buildInternal;
        }
        throw newUninitializedMessageException(buildInternal);
      }

      private TimeRangeBuilder cloneBuilder() {
        return new TimeRangeBuilder().mergeFromMessage(buildInternal());
      }

      public final TimeRangeBuilder mergeFromMessage(TimeRange timeRange) {
        // Only fields that are present are copied, so a merge never clears a field the builder
        // already has. The default instance contributes nothing.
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

      private TimeRangeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1 as a varint, and tag 16 is field 2 as a varint. If a field appears
            // more than once, the last value wins.
            case 8:
              bitField |= 1;
              start = input.readUInt64();
              break;
            case 16:
              bitField |= 2;
              end = input.readUInt64();
              break;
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

      public final TimeRangeBuilder setStart(long v) {
        bitField |= 1;
        start = v;
        return this;
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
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

      public final TimeRangeBuilder setEnd(long v) {
        bitField |= 2;
        end = v;
        return this;
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return resetFields();
      }

      private TimeRangeBuilder resetFields() {
        super.clear_2();
        start = 0;
        // -2 clears bit 1 and -3 clears bit 2, so after a reset both fields read as absent.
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
    private static final ValueSet defaultInstance = new ValueSet();
    private int bitField;
    private long first_;
    private List<Long> values_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.first_ = 0L;
      // The default instance holds the shared immutable empty list.
      defaultInstance.values_ = Collections.emptyList();
    }

    public final boolean hasFirst() {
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
      int r1 = memoizedSerializedSize;
      if (r1 != -1) {
        return r1;
      }
      if ((bitField & 1) == 1) {
        r1 = CodedOutputStream.computeUInt64Size(1, first_);
      } else {
        r1 = 0;
      }
      int r2 = 0;
      for (int i = 0; i < values_.size(); i++) {
        r2 += CodedOutputStream.computeUInt64SizeNoTag(values_.get(i));
      }
      // One tag byte per repeated value.
      r2 += r1 + values_.size();
      memoizedSerializedSize = r2;
      return r2;
    }

    @Override
    public final boolean isInitialized() {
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
      // The size cache is filled in before writing, in the same way as the other messages.
      getSerializedSize();
      if ((bitField & 1) == 1) {
        output.writeUInt64(1, first_);
      }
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

    public static ValueSetBuilder newBuilder() {
      return new ValueSetBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return new ValueSetBuilder().mergeFromMessage(this);
    }

    public static ValueSetBuilder newBuilderFrom(ValueSet valueSet) {
      return new ValueSetBuilder().mergeFromMessage(valueSet);
    }

    public static ValueSet getDefaultInstance() {
      return defaultInstance;
    }

    public static final class ValueSetBuilder
            extends
            GeneratedMessageLite.Builder
            implements
            ValueSetOrBuilder {
      private int bitField;
      private long first;
      private List<Long> values;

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
          // Bit 2 set means the builder owns a private mutable copy. The copy is frozen and handed
          // to the message, and the bit is cleared, so the next builder write makes a fresh copy
          // first and the built message never changes afterwards.
          values =  Collections.unmodifiableList(values);
          bitField &= -3;
        }
        // With bit 2 clear, the list is either the shared empty list or a list borrowed from a
        // merged message. Both are passed on as they are, without copying.
        valueSet.values_ = values;
        valueSet.bitField = i2;
        return valueSet;
      }

      private ValueSetBuilder cloneBuilder() {
        return new ValueSetBuilder().mergeFromMessage(buildInternal());
      }

      public final ValueSetBuilder mergeFromMessage(ValueSet valueSet) {
        if (valueSet != ValueSet.getDefaultInstance()) {
          if (valueSet.hasFirst()) {
            setFirst(valueSet.getFirst());
          }
          if (!valueSet.values_.isEmpty()) {
            if (values.isEmpty()) {
              // The other message's immutable list is borrowed instead of copied. Clearing bit 2
              // makes sure any later add goes through ensureValuesIsMutable and copies it first.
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

      private ValueSetBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            return this;
          }
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 18) {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  break;
                }
              } else {
                // Packed encoding of field 2.
                int pushLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  long x = input.readUInt64();
                  ensureValuesIsMutable();
                  values.add(x);
                }
                input.popLimit(pushLimit);
              }
            } else {
              ensureValuesIsMutable();
              values.add(input.readUInt64());
            }
          } else {
            // If field 1 appears more than once, the last value read is kept.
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

      private void ensureValuesIsMutable() {
        // This is copy on first write. The list may be the shared empty list or an unmodifiable
        // list borrowed from a message, and neither may be changed in place.
        if ((bitField & 2) != 2) {
          values = new ArrayList<>(values);
          bitField |= 2;
        }
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFromMessage((ValueSet) other);
      }

      public final ValueSetBuilder setFirst(long v) {
        bitField |= 1;
        first = v;
        return this;
      }

      private ValueSetBuilder resetFields() {
        super.clear_2();
        first = 0;
        // -2 clears the presence bit of first. -3 then clears the list-ownership bit, so the
        // shared empty list is never changed in place.
        bitField &= -2;
        values = Collections.emptyList();
        bitField &= -3;
        return this;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildInternal();
      }

      public final ValueSetBuilder addAllValues(Iterable<? extends Long> values) {
        // A private mutable copy is made before the incoming values are appended, so a borrowed or
        // shared list is never modified.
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

}
