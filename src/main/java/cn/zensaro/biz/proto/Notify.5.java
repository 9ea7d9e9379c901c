/*
 * Defines Payload, a lite protocol-buffer message with seventy-one optional sub-message fields and
 * one bytes field, and its Builder, whose mergeFrom folds another Payload into the builder's
 * state. Each field's presence is one bit in three int words: bitField0_ and bitField1_ each hold
 * thirty-two fields, and bitField2_ holds the rest. mergeFrom visits the fields in a fixed order.
 * For each field the source has, it either adopts the source's message or merges it with the one
 * already held, then sets that field's bit. The bytes payload is handled last, and the builder is
 * returned so calls can be chained.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;

/**
 * Outer holder type; its only member here is the nested Payload message, so all behaviour lives in
 * Payload and its Builder.
 */
public final class Notify {

  /**
   * Immutable lite message whose fields are all optional sub-messages plus one ByteString. Which
   * fields are present is not shown by null checks but by the bits in bitField0_, bitField1_ and
   * bitField2_. Builder.mergeFrom reads these through the has/get accessor pairs.
   */
  public static final class Payload extends GeneratedMessageLite implements ChatProtoOrBuilder {
    /**
     * Shared empty instance. Builder.mergeFrom compares against it by identity to skip merging an
     * empty source, so there must be exactly one such object per class.
     */
    private static final Payload DEFAULT_INSTANCE = new Payload();
    /**
     * Each message-typed field below is paired with one presence bit. The field's value only
     * counts when its bit is set, so reading the field without checking the bit can return a value
     * that was never supplied.
     */
    private Request2.ContactInfo clusterHidden_;
    private Request2.GroupMember clusterCustom_;
    private Request2.Avatar clusterEvents_;
    private Request2.ContactCard statsInsub_;
    private Request2.AvatarInfo statsExsub_;
    private Request2.FileInfo statsInmsg_;
    private ProtocolMessages.CompositeMessage statsExmsg_;
    private ProtocolMessages.UInt64Int32Nested addFields_;
    private ProtocolMessages.UInt64Data removeFields_;
    private MessageProtos.Body deliveryReceipt_;
    private MessageProtos.Counter deliveryCounters_;
    private MessageProto.RangeValues systemMetrics_;
    private MessageProto.CountValue businessMetrics_;
    private MessageProto.TagEntry processingMetrics_;
    private MessageProto.TimingRecord dataMetrics_;
    private MessageProto.MetricSnapshot commandMetrics_;
    private Request2.RoomInfo statsGcount_;
    private MessageProtos.Receipt statsReceiptoo_;
    private Request2.ReadReceipt statsSub_;
    private Request2.ForwardInfo statsConnect_;
    private MessageProtos.Record2 statsDisconnect_;
    private AckProtos.EmojiInfo statsGsend_;
    private AckProtos.AckInfo statsGread_;
    private ProtoMessages.Envelope statsGrecv_;
    private ProtoMessages.Marker statsRecnoti_;
    private MessageProtos.MixedMessage statsSendnoti_;
    private ProtocolMessages.UInt64Int32Pair statsBackup_;
    private ProtoMessages.Ids statsRestore_;
    private ProtoMessages.Batch groupSync_;
    private MessageProtos.CountMessage groupMail_;
    private MessageProtos.Ack2 groupAliases_;
    private MessageProtos.ValueSet groupTags_;
    private MessageProtos.TimeRange installCount_;
    private MessageProtos.TimeInfo activeUsers_;
    private MessageProtos.ListRecord retentionRate_;
    private MessageProtos.AckRecord sessionDuration_;
    private MessageProtos.SyncRecord featureUsage_;
    private MessageProtos.MessageRef regionMetrics_;
    private MessageProtos.MessageInfo versionStats_;
    private MessageProtos.Ack accessStats_;
    private MessageProtos.Uint64Records errorStats_;
    private MessageProtos.ContentMessage performanceStats_;
    private MessageProtos.Uint64Values broadcastStats_;
    private MessageProto.Uint64Values privilege_;
    private MessageProto.HistogramValues requestHistogram_;
    private MessageProto.GaugeValues latencyGague_;
    private MessageProto.CounterValues throughputCounters_;
    private MessageProto.SeriesValues resourceTimeseries_;
    /**
     * Raw bytes field. Builder.mergeFrom does not merge it part by part like the message fields;
     * it is passed whole to setPayload.
     */
    private ByteString payload_;
    /**
     * Presence bits for the first thirty-two message fields in mergeFrom order, from chatVersion_
     * at bit 0 (value 1) to deliveryReceipt_ at bit 31 (value 0x80000000).
     */
    private int bitField0_;
    /**
     * Presence bits for the second group of thirty-two fields, from deliveryCounters_ at value 1
     * up to performanceStats_ at 0x80000000.
     */
    private int bitField1_;
    /**
     * Presence bits for the remaining fields: broadcastStats_ at 1 through poolsizeMetrics_ at
     * 0x40. Only the low seven bits are used by mergeFrom.
     */
    private int bitField2_;
    private Messages.ComplexMessage chatVersion_;
    private Messages.TokenMessage chatCompression_;
    private Request2.SyncInfo chatEncryption_;
    private Request2.GroupInfo2 chatArchive_;
    private ChatProtos.ChatHeader chatPinned_;
    private ChatProtos.RoleInfo chatMuted_;
    private ChatProtos.GroupRuleInfo chatHidden_;
    private MessageProtos.Payload chatCustom_;
    private MessageProtos.Timestamp chatEvents_;
    private MessageProtos.Error statsIntot_;
    private MessageProtos.RepeatedLongMessage statsExtot_;
    private MessageProtos.BytesValueMessage statsCleared_;
    private Request2.AppInfo statsConnectfe_;
    private Request2.DeviceInfo statsReadfe_;
    private Request2.FeedbackInfo statsDisconnectfe_;
    private Request2.ClientInfo statsClosefe_;
    private ChatProtos.DraftInfo clusterVersion_;
    private ChatProtos.ExtensionInfo clusterCompression_;
    private Blob clusterEncryption_;
    private Messages.BytesMessage clusterArchive_;
    private Request2.CursorInfo clusterPinned_;
    private Request2.AccountInfo clusterMuted_;
    /**
     * Cached encoded length. The value -1 means it has not been computed yet; the cache is valid
     * only because the message is not changed after it is built.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Mutable counterpart of Payload. It keeps its own presence words, so a field set on the
     * builder is tracked separately from any message it was built from. mergeFrom is the only
     * merge path shown here, and it returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements ChatProtoOrBuilder {
      /**
       * Builder-side presence words, using the same bit layout as Payload's. mergeFrom both reads
       * them, to decide whether to merge, and sets them, to record that a field is now present.
       */
      private int bitField0_;
      private int bitField1_;
      private int bitField2_;
      /**
       * These five fields start as their type's shared default instance rather than null.
       * mergeFrom's second test compares against that instance, so an untouched field takes the
       * incoming value directly instead of being merged.
       */
      private Messages.ComplexMessage chatVersion_ = Messages.ComplexMessage.getDefaultInstance();
      private Messages.TokenMessage chatCompression_ = Messages.TokenMessage.getDefaultInstance();
      private Request2.SyncInfo chatEncryption_ = Request2.SyncInfo.getDefaultInstance();
      private Request2.GroupInfo2 chatArchive_ = Request2.GroupInfo2.getDefaultInstance();
      private Blob clusterEncryption_ = Blob.getDefaultInstance();
      // The remaining message fields start as null, like those in Payload.
      private ChatProtos.ChatHeader chatPinned_;
      private ChatProtos.RoleInfo chatMuted_;
      private ChatProtos.GroupRuleInfo chatHidden_;
      private MessageProtos.Payload chatCustom_;
      private MessageProtos.Timestamp chatEvents_;
      private MessageProtos.Error statsIntot_;
      private MessageProtos.RepeatedLongMessage statsExtot_;
      private MessageProtos.BytesValueMessage statsCleared_;
      private Request2.AppInfo statsConnectfe_;
      private Request2.DeviceInfo statsReadfe_;
      private Request2.FeedbackInfo statsDisconnectfe_;
      private Request2.ClientInfo statsClosefe_;
      private ChatProtos.DraftInfo clusterVersion_;
      private ChatProtos.ExtensionInfo clusterCompression_;
      private Messages.BytesMessage clusterArchive_;
      private Request2.CursorInfo clusterPinned_;
      private Request2.AccountInfo clusterMuted_;
      private Request2.ContactInfo clusterHidden_;
      private Request2.GroupMember clusterCustom_;
      private Request2.Avatar clusterEvents_;
      private Request2.ContactCard statsInsub_;
      private Request2.AvatarInfo statsExsub_;
      private Request2.FileInfo statsInmsg_;
      private ProtocolMessages.CompositeMessage statsExmsg_;
      private ProtocolMessages.UInt64Int32Nested addFields_;
      private ProtocolMessages.UInt64Data removeFields_;
      private MessageProtos.Body deliveryReceipt_;
      private MessageProtos.Counter deliveryCounters_;
      private MessageProto.RangeValues systemMetrics_;
      private MessageProto.CountValue businessMetrics_;
      private MessageProto.TagEntry processingMetrics_;
      private MessageProto.TimingRecord dataMetrics_;
      private MessageProto.MetricSnapshot commandMetrics_;
      private Request2.RoomInfo statsGcount_;
      private MessageProtos.Receipt statsReceiptoo_;
      private Request2.ReadReceipt statsSub_;
      private Request2.ForwardInfo statsConnect_;
      private MessageProtos.Record2 statsDisconnect_;
      private AckProtos.EmojiInfo statsGsend_;
      private AckProtos.AckInfo statsGread_;
      private ProtoMessages.Envelope statsGrecv_;
      private ProtoMessages.Marker statsRecnoti_;
      private MessageProtos.MixedMessage statsSendnoti_;
      private ProtocolMessages.UInt64Int32Pair statsBackup_;
      private ProtoMessages.Ids statsRestore_;
      private ProtoMessages.Batch groupSync_;
      private MessageProtos.CountMessage groupMail_;
      private MessageProtos.Ack2 groupAliases_;
      private MessageProtos.ValueSet groupTags_;
      private MessageProtos.TimeRange installCount_;
      private MessageProtos.TimeInfo activeUsers_;
      private MessageProtos.ListRecord retentionRate_;
      private MessageProtos.AckRecord sessionDuration_;
      private MessageProtos.SyncRecord featureUsage_;
      private MessageProtos.MessageRef regionMetrics_;
      private MessageProtos.MessageInfo versionStats_;
      private MessageProtos.Ack accessStats_;
      private MessageProtos.Uint64Records errorStats_;
      private MessageProtos.ContentMessage performanceStats_;
      private MessageProtos.Uint64Values broadcastStats_;
      private MessageProto.Uint64Values privilege_;
      private MessageProto.HistogramValues requestHistogram_;
      private MessageProto.GaugeValues latencyGague_;
      private MessageProto.CounterValues throughputCounters_;
      private MessageProto.SeriesValues resourceTimeseries_;
      private MessageProto.SampleRange poolsizeMetrics_;

      // Copies every field set in other; a message field already set here is merged with the other's value.
      public final Builder mergeFrom(Payload other) {
        // Identity check against the shared empty Payload. The empty Payload has no presence bits
        // set, so every has-check below would be false anyway; returning early just skips more
        // than seventy tests.
        if (other != Payload.getDefaultInstance()) {
          // The first of seventy-one blocks that all follow the same pattern. A field absent in
          // other (its has-check false) leaves the builder's value and bit untouched, so merging
          // never clears a field.
          if (other.hasChatVersion()) {
            Messages.ComplexMessage chatVersion = other.getChatVersion();
            // Merge happens only when both tests pass: bit 1 is already set here, and the held
            // value is not the empty default. Example: if the builder already holds a
            // ComplexMessage with some fields set and other supplies one with different fields,
            // newBuilder(held).mergeFrom(incoming) combines them, with incoming scalars winning.
            // If either test fails, the incoming object is stored as is, not copied. Because &&
            // short-circuits, the default-instance test only runs when the bit is set.
            chatVersion_ = (bitField0_ & 1) == 1 && chatVersion_ != Messages.ComplexMessage.getDefaultInstance()
                ? Messages.ComplexMessage.newBuilder(chatVersion_).mergeFrom(chatVersion).buildPartial() : chatVersion;
            // The bit is set after the value is assigned, whichever branch was taken. A later
            // mergeFrom call therefore sees this field as present and merges into it instead of
            // replacing it.
            bitField0_ |= 1;
          }
          // Second field, bit value 2 in bitField0_. The test (bitField0_ & 2) == 2 isolates that
          // one bit, so the other fields' bits do not affect the result.
          if (other.hasChatCompression()) {
            Messages.TokenMessage chatCompression = other.getChatCompression();
            chatCompression_ = (bitField0_ & 2) == 2 && chatCompression_ != Messages.TokenMessage.getDefaultInstance()
                ? Messages.TokenMessage.newBuilder(chatCompression_).mergeFrom(chatCompression).buildPartial() : chatCompression;
            bitField0_ |= 2;
          }
          // Bit value 4. Each block tests and sets its own bit, so the order of the blocks does
          // not change the result for a field. It only fixes the order in which the nested merges
          // run.
          if (other.hasChatEncryption()) {
            Request2.SyncInfo chatEncryption = other.getChatEncryption();
            chatEncryption_ = (bitField0_ & 4) == 4 && chatEncryption_ != Request2.SyncInfo.getDefaultInstance()
                ? Request2.SyncInfo.newBuilder(chatEncryption_).mergeFrom(chatEncryption).buildPartial() : chatEncryption;
            bitField0_ |= 4;
          }
          // Bit value 8 in bitField0_. This and chatEncryption_ are among the five builder fields
          // given a default value above, so on a fresh builder the incoming value is always taken
          // directly.
          if (other.hasChatArchive()) {
            Request2.GroupInfo2 chatArchive = other.getChatArchive();
            chatArchive_ = (bitField0_ & 8) == 8 && chatArchive_ != Request2.GroupInfo2.getDefaultInstance()
                ? Request2.GroupInfo2.newBuilder(chatArchive_).mergeFrom(chatArchive).buildPartial() : chatArchive;
            bitField0_ |= 8;
          }
          if (other.hasChatPinned()) {
            ChatProtos.ChatHeader chatPinned = other.getChatPinned();
            // Hex masks are compared with their decimal form: 0x10 is 16, so (bitField0_ & 0x10)
            // == 16 is true exactly when bit 4 is set. Each later block doubles the mask, for
            // example 0x20 == 32 and 0x40 == 64.
            chatPinned_ = (bitField0_ & 0x10) == 16 && chatPinned_ != ChatProtos.ChatHeader.getDefaultInstance()
                ? ChatProtos.ChatHeader.newBuilder(chatPinned_).mergeFrom(chatPinned).buildPartial() : chatPinned;
            bitField0_ |= 0x10;
          }
          if (other.hasChatMuted()) {
            ChatProtos.RoleInfo chatMuted = other.getChatMuted();
            chatMuted_ = (bitField0_ & 0x20) == 32 && chatMuted_ != ChatProtos.RoleInfo.getDefaultInstance()
                ? ChatProtos.RoleInfo.newBuilder(chatMuted_).mergeFrom(chatMuted).buildPartial() : chatMuted;
            bitField0_ |= 0x20;
          }
          if (other.hasChatHidden()) {
            ChatProtos.GroupRuleInfo chatHidden = other.getChatHidden();
            chatHidden_ = (bitField0_ & 0x40) == 64 && chatHidden_ != ChatProtos.GroupRuleInfo.getDefaultInstance()
                ? ChatProtos.GroupRuleInfo.newBuilder(chatHidden_).mergeFrom(chatHidden).buildPartial() : chatHidden;
            bitField0_ |= 0x40;
          }
          // Field at bit 7 (0x80 == 128). Its type, MessageProtos.Payload, is a different class
          // from the Payload being merged; the code only uses it through its own newBuilder and
          // mergeFrom.
          if (other.hasChatCustom()) {
            MessageProtos.Payload chatCustom = other.getChatCustom();
            chatCustom_ = (bitField0_ & 0x80) == 128 && chatCustom_ != MessageProtos.Payload.getDefaultInstance()
                ? MessageProtos.Payload.newBuilder(chatCustom_).mergeFrom(chatCustom).buildPartial() : chatCustom;
            bitField0_ |= 0x80;
          }
          if (other.hasChatEvents()) {
            MessageProtos.Timestamp chatEvents = other.getChatEvents();
            chatEvents_ = (bitField0_ & 0x100) == 256 && chatEvents_ != MessageProtos.Timestamp.getDefaultInstance()
                ? MessageProtos.Timestamp.newBuilder(chatEvents_).mergeFrom(chatEvents).buildPartial() : chatEvents;
            bitField0_ |= 0x100;
          }
          // From here the field names change prefix, but the bit positions simply continue:
          // statsIntot_ is bit 9, 0x200 == 512.
          if (other.hasStatsIntot()) {
            MessageProtos.Error statsIntot = other.getStatsIntot();
            statsIntot_ = (bitField0_ & 0x200) == 512 && statsIntot_ != MessageProtos.Error.getDefaultInstance()
                ? MessageProtos.Error.newBuilder(statsIntot_).mergeFrom(statsIntot).buildPartial() : statsIntot;
            bitField0_ |= 0x200;
          }
          if (other.hasStatsExtot()) {
            MessageProtos.RepeatedLongMessage statsExtot = other.getStatsExtot();
            statsExtot_ = (bitField0_ & 0x400) == 1024 && statsExtot_ != MessageProtos.RepeatedLongMessage.getDefaultInstance()
                ? MessageProtos.RepeatedLongMessage.newBuilder(statsExtot_).mergeFrom(statsExtot).buildPartial() : statsExtot;
            bitField0_ |= 0x400;
          }
          if (other.hasStatsCleared()) {
            MessageProtos.BytesValueMessage statsCleared = other.getStatsCleared();
            statsCleared_ = (bitField0_ & 0x800) == 2048 && statsCleared_ != MessageProtos.BytesValueMessage.getDefaultInstance()
                ? MessageProtos.BytesValueMessage.newBuilder(statsCleared_).mergeFrom(statsCleared).buildPartial() : statsCleared;
            bitField0_ |= 0x800;
          }
          if (other.hasStatsConnectfe()) {
            Request2.AppInfo statsConnectfe = other.getStatsConnectfe();
            statsConnectfe_ = (bitField0_ & 0x1000) == 4096 && statsConnectfe_ != Request2.AppInfo.getDefaultInstance()
                ? Request2.AppInfo.newBuilder(statsConnectfe_).mergeFrom(statsConnectfe).buildPartial() : statsConnectfe;
            bitField0_ |= 0x1000;
          }
          if (other.hasStatsReadfe()) {
            Request2.DeviceInfo statsReadfe = other.getStatsReadfe();
            statsReadfe_ = (bitField0_ & 0x2000) == 8192 && statsReadfe_ != Request2.DeviceInfo.getDefaultInstance()
                ? Request2.DeviceInfo.newBuilder(statsReadfe_).mergeFrom(statsReadfe).buildPartial() : statsReadfe;
            bitField0_ |= 0x2000;
          }
          if (other.hasStatsDisconnectfe()) {
            Request2.FeedbackInfo statsDisconnectfe = other.getStatsDisconnectfe();
            statsDisconnectfe_ = (bitField0_ & 0x4000) == 16384 && statsDisconnectfe_ != Request2.FeedbackInfo.getDefaultInstance()
                ? Request2.FeedbackInfo.newBuilder(statsDisconnectfe_).mergeFrom(statsDisconnectfe).buildPartial() : statsDisconnectfe;
            bitField0_ |= 0x4000;
          }
          if (other.hasStatsClosefe()) {
            Request2.ClientInfo statsClosefe = other.getStatsClosefe();
            statsClosefe_ = (bitField0_ & 0x8000) == 32768 && statsClosefe_ != Request2.ClientInfo.getDefaultInstance()
                ? Request2.ClientInfo.newBuilder(statsClosefe_).mergeFrom(statsClosefe).buildPartial() : statsClosefe;
            bitField0_ |= 0x8000;
          }
          // Bit 16, where 0x10000 == 65536. The masks keep increasing by powers of two, so the
          // value compared on the right of each test must match its mask exactly.
          if (other.hasClusterVersion()) {
            ChatProtos.DraftInfo clusterVersion = other.getClusterVersion();
            clusterVersion_ = (bitField0_ & 0x10000) == 65536 && clusterVersion_ != ChatProtos.DraftInfo.getDefaultInstance()
                ? ChatProtos.DraftInfo.newBuilder(clusterVersion_).mergeFrom(clusterVersion).buildPartial() : clusterVersion;
            bitField0_ |= 0x10000;
          }
          if (other.hasClusterCompression()) {
            ChatProtos.ExtensionInfo clusterCompression = other.getClusterCompression();
            clusterCompression_ = (bitField0_ & 0x20000) == 131072 && clusterCompression_ != ChatProtos.ExtensionInfo.getDefaultInstance()
                ? ChatProtos.ExtensionInfo.newBuilder(clusterCompression_).mergeFrom(clusterCompression).buildPartial() : clusterCompression;
            bitField0_ |= 0x20000;
          }
          // Bit 18 (0x40000 == 262144). clusterEncryption_ is the one field from this range given
          // a default value in the builder, so a fresh builder's default-instance test sees its
          // starting value here.
          if (other.hasClusterEncryption()) {
            Blob clusterEncryption = other.getClusterEncryption();
            clusterEncryption_ = (bitField0_ & 0x40000) == 262144 && clusterEncryption_ != Blob.getDefaultInstance()
                ? Blob.newBuilder(clusterEncryption_).mergeFrom(clusterEncryption).buildPartial() : clusterEncryption;
            bitField0_ |= 0x40000;
          }
          if (other.hasClusterArchive()) {
            Messages.BytesMessage clusterArchive = other.getClusterArchive();
            clusterArchive_ = (bitField0_ & 0x80000) == 524288 && clusterArchive_ != Messages.BytesMessage.getDefaultInstance()
                ? Messages.BytesMessage.newBuilder(clusterArchive_).mergeFrom(clusterArchive).buildPartial() : clusterArchive;
            bitField0_ |= 0x80000;
          }
          if (other.hasClusterPinned()) {
            Request2.CursorInfo clusterPinned = other.getClusterPinned();
            clusterPinned_ = (bitField0_ & 0x100000) == 1048576 && clusterPinned_ != Request2.CursorInfo.getDefaultInstance()
                ? Request2.CursorInfo.newBuilder(clusterPinned_).mergeFrom(clusterPinned).buildPartial() : clusterPinned;
            bitField0_ |= 0x100000;
          }
          if (other.hasClusterMuted()) {
            Request2.AccountInfo clusterMuted = other.getClusterMuted();
            clusterMuted_ = (bitField0_ & 0x200000) == 2097152 && clusterMuted_ != Request2.AccountInfo.getDefaultInstance()
                ? Request2.AccountInfo.newBuilder(clusterMuted_).mergeFrom(clusterMuted).buildPartial() : clusterMuted;
            bitField0_ |= 0x200000;
          }
          // clusterHidden_ is the first field declared in Payload, but it is merged at bit 22
          // (0x400000 == 4194304). Bit numbers follow the order of these blocks, not the order of
          // the field declarations.
          if (other.hasClusterHidden()) {
            Request2.ContactInfo clusterHidden = other.getClusterHidden();
            clusterHidden_ = (bitField0_ & 0x400000) == 4194304 && clusterHidden_ != Request2.ContactInfo.getDefaultInstance()
                ? Request2.ContactInfo.newBuilder(clusterHidden_).mergeFrom(clusterHidden).buildPartial() : clusterHidden;
            bitField0_ |= 0x400000;
          }
          if (other.hasClusterCustom()) {
            Request2.GroupMember clusterCustom = other.getClusterCustom();
            clusterCustom_ = (bitField0_ & 0x800000) == 8388608 && clusterCustom_ != Request2.GroupMember.getDefaultInstance()
                ? Request2.GroupMember.newBuilder(clusterCustom_).mergeFrom(clusterCustom).buildPartial() : clusterCustom;
            bitField0_ |= 0x800000;
          }
          if (other.hasClusterEvents()) {
            Request2.Avatar clusterEvents = other.getClusterEvents();
            clusterEvents_ = (bitField0_ & 0x1000000) == 16777216 && clusterEvents_ != Request2.Avatar.getDefaultInstance()
                ? Request2.Avatar.newBuilder(clusterEvents_).mergeFrom(clusterEvents).buildPartial() : clusterEvents;
            bitField0_ |= 0x1000000;
          }
          if (other.hasStatsInsub()) {
            Request2.ContactCard statsInsub = other.getStatsInsub();
            statsInsub_ = (bitField0_ & 0x2000000) == 33554432 && statsInsub_ != Request2.ContactCard.getDefaultInstance()
                ? Request2.ContactCard.newBuilder(statsInsub_).mergeFrom(statsInsub).buildPartial() : statsInsub;
            bitField0_ |= 0x2000000;
          }
          if (other.hasStatsExsub()) {
            Request2.AvatarInfo statsExsub = other.getStatsExsub();
            statsExsub_ = (bitField0_ & 0x4000000) == 67108864 && statsExsub_ != Request2.AvatarInfo.getDefaultInstance()
                ? Request2.AvatarInfo.newBuilder(statsExsub_).mergeFrom(statsExsub).buildPartial() : statsExsub;
            bitField0_ |= 0x4000000;
          }
          if (other.hasStatsInmsg()) {
            Request2.FileInfo statsInmsg = other.getStatsInmsg();
            statsInmsg_ = (bitField0_ & 0x8000000) == 134217728 && statsInmsg_ != Request2.FileInfo.getDefaultInstance()
                ? Request2.FileInfo.newBuilder(statsInmsg_).mergeFrom(statsInmsg).buildPartial() : statsInmsg;
            bitField0_ |= 0x8000000;
          }
          if (other.hasStatsExmsg()) {
            ProtocolMessages.CompositeMessage statsExmsg = other.getStatsExmsg();
            statsExmsg_ = (bitField0_ & 0x10000000) == 268435456 && statsExmsg_ != ProtocolMessages.CompositeMessage.getDefaultInstance()
                ? ProtocolMessages.CompositeMessage.newBuilder(statsExmsg_).mergeFrom(statsExmsg).buildPartial() : statsExmsg;
            bitField0_ |= 0x10000000;
          }
          if (other.hasAddFields()) {
            ProtocolMessages.UInt64Int32Nested addFields = other.getAddFields();
            addFields_ = (bitField0_ & 0x20000000) == 536870912 && addFields_ != ProtocolMessages.UInt64Int32Nested.getDefaultInstance()
                ? ProtocolMessages.UInt64Int32Nested.newBuilder(addFields_).mergeFrom(addFields).buildPartial() : addFields;
            bitField0_ |= 0x20000000;
          }
          // Bit 30 (0x40000000 == 1073741824), the highest bit whose mask is still a positive int.
          if (other.hasRemoveFields()) {
            ProtocolMessages.UInt64Data removeFields = other.getRemoveFields();
            removeFields_ = (bitField0_ & 0x40000000) == 1073741824 && removeFields_ != ProtocolMessages.UInt64Data.getDefaultInstance()
                ? ProtocolMessages.UInt64Data.newBuilder(removeFields_).mergeFrom(removeFields).buildPartial() : removeFields;
            bitField0_ |= 0x40000000;
          }
          // Last field in bitField0_, at bit 31. The mask 0x80000000 is a negative int in Java, so
          // the masked result is compared with Integer.MIN_VALUE, which has the same bit pattern.
          // A positive 2147483648 would not fit in an int.
          if (other.hasDeliveryReceipt()) {
            MessageProtos.Body deliveryReceipt = other.getDeliveryReceipt();
            deliveryReceipt_ = (bitField0_ & 0x80000000) == Integer.MIN_VALUE && deliveryReceipt_ != MessageProtos.Body.getDefaultInstance()
                ? MessageProtos.Body.newBuilder(deliveryReceipt_).mergeFrom(deliveryReceipt).buildPartial() : deliveryReceipt;
            // After this line bitField0_ has all thirty-two bits in use; any further field needs
            // the next presence word.
            bitField0_ |= 0x80000000;
          }
          // Presence tracking moves to bitField1_ and starts again at value 1. deliveryCounters_
          // is the 33rd field overall, so on both Payload and Builder its bit lives in the second
          // word.
          if (other.hasDeliveryCounters()) {
            MessageProtos.Counter deliveryCounters = other.getDeliveryCounters();
            // Same merge rule as before, now reading bitField1_. A field in this range that was
            // set on the builder but is empty (the default instance) is replaced by the incoming
            // value rather than merged into.
            deliveryCounters_ = (bitField1_ & 1) == 1 && deliveryCounters_ != MessageProtos.Counter.getDefaultInstance()
                ? MessageProtos.Counter.newBuilder(deliveryCounters_).mergeFrom(deliveryCounters).buildPartial() : deliveryCounters;
            bitField1_ |= 1;
          }
          if (other.hasSystemMetrics()) {
            MessageProto.RangeValues systemMetrics = other.getSystemMetrics();
            systemMetrics_ = (bitField1_ & 2) == 2 && systemMetrics_ != MessageProto.RangeValues.getDefaultInstance()
                ? MessageProto.RangeValues.newBuilder(systemMetrics_).mergeFrom(systemMetrics).buildPartial() : systemMetrics;
            bitField1_ |= 2;
          }
          if (other.hasBusinessMetrics()) {
            MessageProto.CountValue businessMetrics = other.getBusinessMetrics();
            businessMetrics_ = (bitField1_ & 4) == 4 && businessMetrics_ != MessageProto.CountValue.getDefaultInstance()
                ? MessageProto.CountValue.newBuilder(businessMetrics_).mergeFrom(businessMetrics).buildPartial() : businessMetrics;
            bitField1_ |= 4;
          }
          if (other.hasProcessingMetrics()) {
            MessageProto.TagEntry processingMetrics = other.getProcessingMetrics();
            processingMetrics_ = (bitField1_ & 8) == 8 && processingMetrics_ != MessageProto.TagEntry.getDefaultInstance()
                ? MessageProto.TagEntry.newBuilder(processingMetrics_).mergeFrom(processingMetrics).buildPartial() : processingMetrics;
            bitField1_ |= 8;
          }
          if (other.hasDataMetrics()) {
            MessageProto.TimingRecord dataMetrics = other.getDataMetrics();
            dataMetrics_ = (bitField1_ & 0x10) == 16 && dataMetrics_ != MessageProto.TimingRecord.getDefaultInstance()
                ? MessageProto.TimingRecord.newBuilder(dataMetrics_).mergeFrom(dataMetrics).buildPartial() : dataMetrics;
            bitField1_ |= 0x10;
          }
          if (other.hasCommandMetrics()) {
            MessageProto.MetricSnapshot commandMetrics = other.getCommandMetrics();
            commandMetrics_ = (bitField1_ & 0x20) == 32 && commandMetrics_ != MessageProto.MetricSnapshot.getDefaultInstance()
                ? MessageProto.MetricSnapshot.newBuilder(commandMetrics_).mergeFrom(commandMetrics).buildPartial() : commandMetrics;
            bitField1_ |= 0x20;
          }
          if (other.hasStatsGcount()) {
            Request2.RoomInfo statsGcount = other.getStatsGcount();
            statsGcount_ = (bitField1_ & 0x40) == 64 && statsGcount_ != Request2.RoomInfo.getDefaultInstance()
                ? Request2.RoomInfo.newBuilder(statsGcount_).mergeFrom(statsGcount).buildPartial() : statsGcount;
            bitField1_ |= 0x40;
          }
          // Bit 7 of bitField1_ (0x80 == 128). The same value appears for chatCustom_, but in
          // bitField0_; the word being tested is what tells the two fields apart.
          if (other.hasStatsReceiptoo()) {
            MessageProtos.Receipt statsReceiptoo = other.getStatsReceiptoo();
            statsReceiptoo_ = (bitField1_ & 0x80) == 128 && statsReceiptoo_ != MessageProtos.Receipt.getDefaultInstance()
                ? MessageProtos.Receipt.newBuilder(statsReceiptoo_).mergeFrom(statsReceiptoo).buildPartial() : statsReceiptoo;
            bitField1_ |= 0x80;
          }
          if (other.hasStatsSub()) {
            Request2.ReadReceipt statsSub = other.getStatsSub();
            statsSub_ = (bitField1_ & 0x100) == 256 && statsSub_ != Request2.ReadReceipt.getDefaultInstance()
                ? Request2.ReadReceipt.newBuilder(statsSub_).mergeFrom(statsSub).buildPartial() : statsSub;
            bitField1_ |= 0x100;
          }
          if (other.hasStatsConnect()) {
            Request2.ForwardInfo statsConnect = other.getStatsConnect();
            statsConnect_ = (bitField1_ & 0x200) == 512 && statsConnect_ != Request2.ForwardInfo.getDefaultInstance()
                ? Request2.ForwardInfo.newBuilder(statsConnect_).mergeFrom(statsConnect).buildPartial() : statsConnect;
            bitField1_ |= 0x200;
          }
          if (other.hasStatsDisconnect()) {
            MessageProtos.Record2 statsDisconnect = other.getStatsDisconnect();
            statsDisconnect_ = (bitField1_ & 0x400) == 1024 && statsDisconnect_ != MessageProtos.Record2.getDefaultInstance()
                ? MessageProtos.Record2.newBuilder(statsDisconnect_).mergeFrom(statsDisconnect).buildPartial() : statsDisconnect;
            bitField1_ |= 0x400;
          }
          if (other.hasStatsGsend()) {
            AckProtos.EmojiInfo statsGsend = other.getStatsGsend();
            statsGsend_ = (bitField1_ & 0x800) == 2048 && statsGsend_ != AckProtos.EmojiInfo.getDefaultInstance()
                ? AckProtos.EmojiInfo.newBuilder(statsGsend_).mergeFrom(statsGsend).buildPartial() : statsGsend;
            bitField1_ |= 0x800;
          }
          if (other.hasStatsGread()) {
            AckProtos.AckInfo statsGread = other.getStatsGread();
            statsGread_ = (bitField1_ & 0x1000) == 4096 && statsGread_ != AckProtos.AckInfo.getDefaultInstance()
                ? AckProtos.AckInfo.newBuilder(statsGread_).mergeFrom(statsGread).buildPartial() : statsGread;
            bitField1_ |= 0x1000;
          }
          if (other.hasStatsGrecv()) {
            ProtoMessages.Envelope statsGrecv = other.getStatsGrecv();
            statsGrecv_ = (bitField1_ & 0x2000) == 8192 && statsGrecv_ != ProtoMessages.Envelope.getDefaultInstance()
                ? ProtoMessages.Envelope.newBuilder(statsGrecv_).mergeFrom(statsGrecv).buildPartial() : statsGrecv;
            bitField1_ |= 0x2000;
          }
          if (other.hasStatsRecnoti()) {
            ProtoMessages.Marker statsRecnoti = other.getStatsRecnoti();
            statsRecnoti_ = (bitField1_ & 0x4000) == 16384 && statsRecnoti_ != ProtoMessages.Marker.getDefaultInstance()
                ? ProtoMessages.Marker.newBuilder(statsRecnoti_).mergeFrom(statsRecnoti).buildPartial() : statsRecnoti;
            bitField1_ |= 0x4000;
          }
          if (other.hasStatsSendnoti()) {
            MessageProtos.MixedMessage statsSendnoti = other.getStatsSendnoti();
            statsSendnoti_ = (bitField1_ & 0x8000) == 32768 && statsSendnoti_ != MessageProtos.MixedMessage.getDefaultInstance()
                ? MessageProtos.MixedMessage.newBuilder(statsSendnoti_).mergeFrom(statsSendnoti).buildPartial() : statsSendnoti;
            bitField1_ |= 0x8000;
          }
          // Bit 16 of bitField1_ (0x10000 == 65536), the 49th field overall.
          if (other.hasStatsBackup()) {
            ProtocolMessages.UInt64Int32Pair statsBackup = other.getStatsBackup();
            statsBackup_ = (bitField1_ & 0x10000) == 65536 && statsBackup_ != ProtocolMessages.UInt64Int32Pair.getDefaultInstance()
                ? ProtocolMessages.UInt64Int32Pair.newBuilder(statsBackup_).mergeFrom(statsBackup).buildPartial() : statsBackup;
            bitField1_ |= 0x10000;
          }
          if (other.hasStatsRestore()) {
            ProtoMessages.Ids statsRestore = other.getStatsRestore();
            statsRestore_ = (bitField1_ & 0x20000) == 131072 && statsRestore_ != ProtoMessages.Ids.getDefaultInstance()
                ? ProtoMessages.Ids.newBuilder(statsRestore_).mergeFrom(statsRestore).buildPartial() : statsRestore;
            bitField1_ |= 0x20000;
          }
          if (other.hasGroupSync()) {
            ProtoMessages.Batch groupSync = other.getGroupSync();
            groupSync_ = (bitField1_ & 0x40000) == 262144 && groupSync_ != ProtoMessages.Batch.getDefaultInstance()
                ? ProtoMessages.Batch.newBuilder(groupSync_).mergeFrom(groupSync).buildPartial() : groupSync;
            bitField1_ |= 0x40000;
          }
          if (other.hasGroupMail()) {
            MessageProtos.CountMessage groupMail = other.getGroupMail();
            groupMail_ = (bitField1_ & 0x80000) == 524288 && groupMail_ != MessageProtos.CountMessage.getDefaultInstance()
                ? MessageProtos.CountMessage.newBuilder(groupMail_).mergeFrom(groupMail).buildPartial() : groupMail;
            bitField1_ |= 0x80000;
          }
          if (other.hasGroupAliases()) {
            MessageProtos.Ack2 groupAliases = other.getGroupAliases();
            groupAliases_ = (bitField1_ & 0x100000) == 1048576 && groupAliases_ != MessageProtos.Ack2.getDefaultInstance()
                ? MessageProtos.Ack2.newBuilder(groupAliases_).mergeFrom(groupAliases).buildPartial() : groupAliases;
            bitField1_ |= 0x100000;
          }
          if (other.hasGroupTags()) {
            MessageProtos.ValueSet groupTags = other.getGroupTags();
            groupTags_ = (bitField1_ & 0x200000) == 2097152 && groupTags_ != MessageProtos.ValueSet.getDefaultInstance()
                ? MessageProtos.ValueSet.newBuilder(groupTags_).mergeFrom(groupTags).buildPartial() : groupTags;
            bitField1_ |= 0x200000;
          }
          // Bit 22 of bitField1_ (0x400000 == 4194304). The masks and their decimal forms repeat
          // the bitField0_ sequence exactly, only in the second word.
          if (other.hasInstallCount()) {
            MessageProtos.TimeRange installCount = other.getInstallCount();
            installCount_ = (bitField1_ & 0x400000) == 4194304 && installCount_ != MessageProtos.TimeRange.getDefaultInstance()
                ? MessageProtos.TimeRange.newBuilder(installCount_).mergeFrom(installCount).buildPartial() : installCount;
            bitField1_ |= 0x400000;
          }
          if (other.hasActiveUsers()) {
            MessageProtos.TimeInfo activeUsers = other.getActiveUsers();
            activeUsers_ = (bitField1_ & 0x800000) == 8388608 && activeUsers_ != MessageProtos.TimeInfo.getDefaultInstance()
                ? MessageProtos.TimeInfo.newBuilder(activeUsers_).mergeFrom(activeUsers).buildPartial() : activeUsers;
            bitField1_ |= 0x800000;
          }
          if (other.hasRetentionRate()) {
            MessageProtos.ListRecord retentionRate = other.getRetentionRate();
            retentionRate_ = (bitField1_ & 0x1000000) == 16777216 && retentionRate_ != MessageProtos.ListRecord.getDefaultInstance()
                ? MessageProtos.ListRecord.newBuilder(retentionRate_).mergeFrom(retentionRate).buildPartial() : retentionRate;
            bitField1_ |= 0x1000000;
          }
          if (other.hasSessionDuration()) {
            MessageProtos.AckRecord sessionDuration = other.getSessionDuration();
            sessionDuration_ = (bitField1_ & 0x2000000) == 33554432 && sessionDuration_ != MessageProtos.AckRecord.getDefaultInstance()
                ? MessageProtos.AckRecord.newBuilder(sessionDuration_).mergeFrom(sessionDuration).buildPartial() : sessionDuration;
            bitField1_ |= 0x2000000;
          }
          if (other.hasFeatureUsage()) {
            MessageProtos.SyncRecord featureUsage = other.getFeatureUsage();
            featureUsage_ = (bitField1_ & 0x4000000) == 67108864 && featureUsage_ != MessageProtos.SyncRecord.getDefaultInstance()
                ? MessageProtos.SyncRecord.newBuilder(featureUsage_).mergeFrom(featureUsage).buildPartial() : featureUsage;
            bitField1_ |= 0x4000000;
          }
          if (other.hasRegionMetrics()) {
            MessageProtos.MessageRef regionMetrics = other.getRegionMetrics();
            regionMetrics_ = (bitField1_ & 0x8000000) == 134217728 && regionMetrics_ != MessageProtos.MessageRef.getDefaultInstance()
                ? MessageProtos.MessageRef.newBuilder(regionMetrics_).mergeFrom(regionMetrics).buildPartial() : regionMetrics;
            bitField1_ |= 0x8000000;
          }
          if (other.hasVersionStats()) {
            MessageProtos.MessageInfo versionStats = other.getVersionStats();
            versionStats_ = (bitField1_ & 0x10000000) == 268435456 && versionStats_ != MessageProtos.MessageInfo.getDefaultInstance()
                ? MessageProtos.MessageInfo.newBuilder(versionStats_).mergeFrom(versionStats).buildPartial() : versionStats;
            bitField1_ |= 0x10000000;
          }
          if (other.hasAccessStats()) {
            MessageProtos.Ack accessStats = other.getAccessStats();
            accessStats_ = (bitField1_ & 0x20000000) == 536870912 && accessStats_ != MessageProtos.Ack.getDefaultInstance()
                ? MessageProtos.Ack.newBuilder(accessStats_).mergeFrom(accessStats).buildPartial() : accessStats;
            bitField1_ |= 0x20000000;
          }
          // Bit 30 of bitField1_ (0x40000000 == 1073741824), the last positive mask in this word.
          if (other.hasErrorStats()) {
            MessageProtos.Uint64Records errorStats = other.getErrorStats();
            errorStats_ = (bitField1_ & 0x40000000) == 1073741824 && errorStats_ != MessageProtos.Uint64Records.getDefaultInstance()
                ? MessageProtos.Uint64Records.newBuilder(errorStats_).mergeFrom(errorStats).buildPartial() : errorStats;
            bitField1_ |= 0x40000000;
          }
          // Last field of bitField1_, tested against Integer.MIN_VALUE for the same sign reason as
          // deliveryReceipt_. This uses all thirty-two bits of the second word.
          if (other.hasPerformanceStats()) {
            MessageProtos.ContentMessage performanceStats = other.getPerformanceStats();
            performanceStats_ = (bitField1_ & 0x80000000) == Integer.MIN_VALUE && performanceStats_ != MessageProtos.ContentMessage.getDefaultInstance()
                ? MessageProtos.ContentMessage.newBuilder(performanceStats_).mergeFrom(performanceStats).buildPartial() : performanceStats;
            bitField1_ |= 0x80000000;
          }
          // Third word begins: broadcastStats_ is the 65th field, at bit 0 of bitField2_. Its
          // type, MessageProtos.Uint64Values, is a different class from MessageProto.Uint64Values
          // used for privilege_ just below.
          if (other.hasBroadcastStats()) {
            MessageProtos.Uint64Values broadcastStats = other.getBroadcastStats();
            broadcastStats_ = (bitField2_ & 1) == 1 && broadcastStats_ != MessageProtos.Uint64Values.getDefaultInstance()
                ? MessageProtos.Uint64Values.newBuilder(broadcastStats_).mergeFrom(broadcastStats).buildPartial() : broadcastStats;
            bitField2_ |= 1;
          }
          // Bit 1 of bitField2_ (value 2). Types from MessageProto and MessageProtos are distinct
          // classes, and each is merged only with its own builder.
          if (other.hasPrivilege()) {
            MessageProto.Uint64Values privilege = other.getPrivilege();
            privilege_ = (bitField2_ & 2) == 2 && privilege_ != MessageProto.Uint64Values.getDefaultInstance()
                ? MessageProto.Uint64Values.newBuilder(privilege_).mergeFrom(privilege).buildPartial() : privilege;
            bitField2_ |= 2;
          }
          if (other.hasRequestHistogram()) {
            MessageProto.HistogramValues requestHistogram = other.getRequestHistogram();
            requestHistogram_ = (bitField2_ & 4) == 4 && requestHistogram_ != MessageProto.HistogramValues.getDefaultInstance()
                ? MessageProto.HistogramValues.newBuilder(requestHistogram_).mergeFrom(requestHistogram).buildPartial() : requestHistogram;
            bitField2_ |= 4;
          }
          // Bit 3 of bitField2_ (value 8). The name latencyGague is used as it stands across the
          // field, its accessors and the local variable.
          if (other.hasLatencyGague()) {
            MessageProto.GaugeValues latencyGague = other.getLatencyGague();
            latencyGague_ = (bitField2_ & 8) == 8 && latencyGague_ != MessageProto.GaugeValues.getDefaultInstance()
                ? MessageProto.GaugeValues.newBuilder(latencyGague_).mergeFrom(latencyGague).buildPartial() : latencyGague;
            bitField2_ |= 8;
          }
          if (other.hasThroughputCounters()) {
            MessageProto.CounterValues throughputCounters = other.getThroughputCounters();
            throughputCounters_ = (bitField2_ & 0x10) == 16 && throughputCounters_ != MessageProto.CounterValues.getDefaultInstance()
                ? MessageProto.CounterValues.newBuilder(throughputCounters_).mergeFrom(throughputCounters).buildPartial() : throughputCounters;
            bitField2_ |= 0x10;
          }
          // Bit 5 of bitField2_ (0x20 == 32), the second-to-last message field.
          if (other.hasResourceTimeseries()) {
            MessageProto.SeriesValues resourceTimeseries = other.getResourceTimeseries();
            resourceTimeseries_ = (bitField2_ & 0x20) == 32 && resourceTimeseries_ != MessageProto.SeriesValues.getDefaultInstance()
                ? MessageProto.SeriesValues.newBuilder(resourceTimeseries_).mergeFrom(resourceTimeseries).buildPartial() : resourceTimeseries;
            bitField2_ |= 0x20;
          }
          // Final message field, at bit 6 of bitField2_ (0x40 == 64). It is the 71st message
          // field, so bitField2_ uses only its low seven bits.
          if (other.hasPoolsizeMetrics()) {
            MessageProto.SampleRange poolsizeMetrics = other.getPoolsizeMetrics();
            poolsizeMetrics_ = (bitField2_ & 0x40) == 64 && poolsizeMetrics_ != MessageProto.SampleRange.getDefaultInstance()
                ? MessageProto.SampleRange.newBuilder(poolsizeMetrics_).mergeFrom(poolsizeMetrics).buildPartial() : poolsizeMetrics;
            bitField2_ |= 0x40;
          }
          // The bytes field comes last and is not merged part by part. When other has it,
          // setPayload receives other's ByteString, so the source's payload replaces whatever the
          // builder held.
          if (other.hasPayload()) {
            setPayload(other.getPayload());
          }
        }
        // Returns the same builder, not a copy. Callers can chain further calls, and every change
        // made above is visible through that one object.
        return this;
      }
    }
  }
}
