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

// Lite protobuf messages: the acknowledgement message with its sequence-id list builder,
// the message info and message reference messages with their builders, and the interfaces
// that describe them.
public final class MessageProtos {

  public interface RequestOrBuilder extends MessageLiteOrBuilder {

  }

  public interface BodyOrBuilder extends MessageLiteOrBuilder {

  }

  public interface ErrorOrBuilder extends MessageLiteOrBuilder {

  }

  public interface AckOrBuilder extends MessageLiteOrBuilder {

  }

  public static final class Ack extends GeneratedMessageLite implements
          AckOrBuilder {
    /**
     * Created before the static block below runs, so its fields get their values there.
     */
    private static final Ack defaultInstance = new Ack();

    private Ack() {}

    private Ack(SeqIdListBuilder builder) {
      super(builder);
    }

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

    private int bitField0_;

    private long seqId_;

    public boolean hasSeqId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getSeqId() {
      return seqId_;
    }

    private List<Long> ids_;

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      // The cache holds -1 for not yet computed, 1 for true and 0 for false. There are no required
      // fields, so the result is always true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Size of the tag plus varint for each field. For example, a seqId of 150 takes 1 tag byte
      // plus 2 value bytes, 3 in all.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, seqId_);
      }

      {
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

    public static SeqIdListBuilder newBuilder() { return SeqIdListBuilder.create(); }
    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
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
      // Calling this first caches memoizedSerializedSize before writing. Because that cache is
      // computed only once, the message must not be changed after it is built.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, seqId_);
      }
      for (int i = 0; i < ids_.size(); i++) {
        // Repeated ids are written unpacked, one tag 2 varint per element, even though the parser
        // also accepts the packed form; getSerializedSize counts one tag byte per element to match
        // this.
        output.writeUInt64(2, ids_.get(i));
      }
    }

    public static final class SeqIdListBuilder extends
            GeneratedMessageLite.Builder implements AckOrBuilder {
      private SeqIdListBuilder() {
      }

      static SeqIdListBuilder create() {
        return new SeqIdListBuilder();
      }

      /**
       * Each value is reset together with its presence bit, and the list bit is cleared as well,
       * so the shared empty list is replaced by a copy on the next add.
       */
      private SeqIdListBuilder clearAll() {
        super.clear_2();
        seqId_ = 0L;
        // 0xfffffffe clears bit 0x1, the seqId presence bit; 0xfffffffd clears bit 0x2.
        bitField0_ = (bitField0_ & 0xfffffffe);
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & 0xfffffffd);
        return this;
      }

      /**
       * A copy goes through a partial build, so afterwards both builders share the list until
       * either one writes to it.
       */
      private SeqIdListBuilder copy() {
        return create().mergeFrom(buildPartialAck());
      }

      public Ack buildAck() {
        Ack result = buildPartialAck();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Ack buildPartialAck() {
        Ack result = new Ack(this, (byte) 0);
        // Only presence bits are carried over to the message. The builder's list-ownership bit 0x2
        // never reaches the message's bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.seqId_ = seqId_;
        // Bit 0x2 marks the builder's list as its own private ArrayList. Once the list is wrapped
        // as unmodifiable and handed to the message, the bit is cleared, so the next add copies it
        // first and the built message never sees later changes.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          ids_ = Collections.unmodifiableList(ids_);
          bitField0_ = (bitField0_ & 0xfffffffd);
        }
        // The message and the builder now hold the same unmodifiable list; ensureIdsIsMutable must
        // copy before any write, or adding would throw.
        result.ids_ = ids_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public SeqIdListBuilder mergeFrom(Ack other) {
        // Identity check against the default instance: merging the empty default changes nothing.
        if (other == Ack.getDefaultInstance()) return this;
        if (other.hasSeqId()) {
          setSeqId(other.getSeqId());
        }
        if (!other.ids_.isEmpty()) {
          if (ids_.isEmpty()) {
            // When this builder has no ids yet, the other message's list is adopted without
            // copying. The ownership bit is cleared so a later add copies rather than writing into
            // the other message's list.
            ids_ = other.ids_;
            bitField0_ = (bitField0_ & 0xfffffffd);
          } else {
            // When both lists hold ids, the other's ids are appended after this builder's own, and
            // duplicates are kept.
            ensureIdsIsMutable();
            ids_.addAll(other.ids_);
          }

        }
        return this;
      }

      private SeqIdListBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 marks the end of the input, so the builder is returned with everything read so
            // far.
            case 0:

              return this;
            default: {
              // An unknown tag is skipped by parseUnknownField; a false return ends parsing, as an
              // end-group tag does.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 as a varint. If the field repeats, the last value wins, and the
            // presence bit is set.
            case 8: {
              bitField0_ |= 0x00000001;
              seqId_ = input.readUInt64();
              break;
            }
            // Tag 16 is field 2 with wire type 0: a single unpacked id. Both encodings append to
            // the same list, so a stream mixing them keeps every value in arrival order.
            case 16: {
              ensureIdsIsMutable();
              ids_.add(input.readUInt64());
              break;
            }
            // Tag 18 is field 2 with wire type 2, the packed encoding: a varint byte length
            // followed by back-to-back varints. For example, ids 1 and 300 arrive as 18, 3, 1,
            // 172, 2.
            case 18: {
              // packed encoding
              int length = input.readRawVarint32();
              // The limit keeps the loop from reading past this field's bytes; popLimit restores
              // the outer limit so the following tags are read from the right place.
              int limit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureIdsIsMutable();
                ids_.add(value);
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      private int bitField0_;

      private long seqId_ ;

      public SeqIdListBuilder setSeqId(long value) {
        bitField0_ |= 0x00000001;
        seqId_ = value;

        return this;
      }

      private List<Long> ids_ = Collections.emptyList();
      /**
       * Copy-on-write guard: the first write after a build, merge or clear copies the list into a
       * fresh ArrayList and sets bit 0x2; later writes reuse that copy.
       */
      private void ensureIdsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          ids_ = new ArrayList<Long>(ids_);
          bitField0_ |= 0x00000002;
        }
      }

      public SeqIdListBuilder addAllIds(
              Iterable<? extends Long> values) {
        ensureIdsIsMutable();
        GeneratedMessageLite.Builder.addAll(values, ids_);

        return this;
      }

      @Override
      public final MessageLite build() {
        return buildAck();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialAck();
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
        return Ack.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Ack.getDefaultInstance();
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
      defaultInstance.seqId_ = 0L;
      defaultInstance.ids_ = Collections.emptyList();
    }
  }

  public interface MessageInfoOrBuilder extends MessageLiteOrBuilder {

  }

  public final static class MessageInfo extends GeneratedMessageLite
          implements MessageInfoOrBuilder {
    private static final MessageInfo defaultInstance = new MessageInfo();

    private MessageInfo() {}

    private MessageInfo(InfoBuilder builder) {
      super(builder);
    }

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

    private int bitField0_;
    private long msgId_;

    public boolean hasMsgId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getMsgId() {
      return msgId_;
    }

    private int type_;

    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getType() {
      return type_;
    }

    private boolean flag_;

    public boolean hasFlag() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean getFlag() {
      return flag_;
    }

    private long timestamp_;

    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public long getTimestamp() {
      return timestamp_;
    }

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Only fields whose presence bit is set are counted and written, so a field explicitly set
      // to 0 is still sent, while an unset one is left out.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, msgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeUInt32Size(2, type_);
      }
      // A bool takes one tag byte plus one value byte, so 2 bytes in all.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBoolSize(3, flag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeUInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static InfoBuilder newBuilder() { return InfoBuilder.create(); }
    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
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
    public static final class InfoBuilder extends
            GeneratedMessageLite.Builder implements MessageInfoOrBuilder {
      private InfoBuilder() {
      }

      static InfoBuilder create() {
        return new InfoBuilder();
      }

      private InfoBuilder clearAll() {
        super.clear_2();
        msgId_ = 0L;
        // Each field is reset to its zero value and its presence bit cleared: 0xfffffffe clears
        // msgId, 0xfffffffd type, 0xfffffffb flag and 0xfffffff7 timestamp.
        bitField0_ = (bitField0_ & 0xfffffffe);
        type_ = 0;
        bitField0_ = (bitField0_ & 0xfffffffd);
        flag_ = false;
        bitField0_ = (bitField0_ & 0xfffffffb);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & 0xfffffff7);
        return this;
      }

      private InfoBuilder copy() {
        return create().mergeFrom(buildPartialInfo());
      }

      public MessageInfo buildInfo() {
        MessageInfo result = buildPartialInfo();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public MessageInfo buildPartialInfo() {
        // Every value is copied, set or not, but only the bits that are set mark presence, so an
        // unset field reads as its zero value.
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
        // Set fields in the other message overwrite this builder's values; unset ones leave them
        // as they are.
        if (other == MessageInfo.getDefaultInstance()) return this;
        if (other.hasMsgId()) {
          setMsgId(other.getMsgId());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        // Timestamp has no public setter on this builder, so only this merge and parsing can set
        // it.
        if (other.hasTimestamp()) {
          long timestamp = other.getTimestamp();
          bitField0_ |= 0x00000008;
          timestamp_ = timestamp;
        }
        return this;
      }

      private InfoBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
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
              bitField0_ |= 0x00000001;
              msgId_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // readUInt32 returns an int, so values of 2^31 and above come back negative;
              // writeUInt32 sends them back out unchanged.
              type_ = input.readUInt32();
              break;
            }
            // Tag 24 is field 3 and tag 32 is field 4, both varints; a tag value divided by 8
            // gives the field number.
            case 24: {
              bitField0_ |= 0x00000004;
              flag_ = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      }

      private int bitField0_;

      private long msgId_ ;

      public InfoBuilder setMsgId(long value) {
        bitField0_ |= 0x00000001;
        msgId_ = value;

        return this;
      }

      private int type_ ;

      public InfoBuilder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;

        return this;
      }

      private boolean flag_ ;

      public InfoBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000004;
        flag_ = value;

        return this;
      }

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
      defaultInstance.msgId_ = 0L;
      defaultInstance.type_ = 0;
      defaultInstance.flag_ = false;
      defaultInstance.timestamp_ = 0L;
    }
  }

  public interface MessageRefOrBuilder extends MessageLiteOrBuilder {

  }

  public final static class MessageRef extends GeneratedMessageLite
          implements MessageRefOrBuilder {
    private static final MessageRef defaultInstance = new MessageRef();

    private MessageRef() {}

    private MessageRef(RefBuilder builder) {
      super(builder);
    }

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
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getCount() {
      return count_;
    }

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // msgId is field 1 as uint64 and count is field 2 as uint32; each is included only when its
      // presence bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt64Size(1, msgId_);
      }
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
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, msgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count_);
      }
    }

    public static final class RefBuilder extends
            GeneratedMessageLite.Builder implements MessageRefOrBuilder {
      private RefBuilder() {
      }

      static RefBuilder create() {
        return new RefBuilder();
      }

      private RefBuilder clearAll() {
        super.clear_2();
        msgId_ = 0L;
        // 0xfffffffe clears the msgId bit and 0xfffffffd clears the count bit, so after clear both
        // has methods return false.
        bitField0_ = (bitField0_ & 0xfffffffe);
        count_ = 0;
        bitField0_ = (bitField0_ & 0xfffffffd);
        return this;
      }

      private RefBuilder copy() {
        return create().mergeFrom(buildPartialRef());
      }

      public MessageRef buildRef() {
        MessageRef result = buildPartialRef();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public MessageRef buildPartialRef() {
        // The message is given its own copy of the presence bits, so later setter calls on this
        // builder do not change messages already built.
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
        // Set fields in the other message overwrite this builder's values; unset ones leave them
        // as they are.
        if (other == MessageRef.getDefaultInstance()) return this;
        if (other.hasMsgId()) {
          setMsgId(other.getMsgId());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        return this;
      }

      private RefBuilder mergeFromInput(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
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
              bitField0_ |= 0x00000001;
              msgId_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // Tag 16 is field 2, count, read as uint32. A repeated occurrence replaces the
              // earlier value.
              count_ = input.readUInt32();
              break;
            }
          }
        }
      }

      private int bitField0_;

      private long msgId_ ;

      public RefBuilder setMsgId(long value) {
        bitField0_ |= 0x00000001;
        msgId_ = value;

        return this;
      }

      private int count_ ;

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
      defaultInstance.msgId_ = 0L;
      defaultInstance.count_ = 0;
    }
  }

}
