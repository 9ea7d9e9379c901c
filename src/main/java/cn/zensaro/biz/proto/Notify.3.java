/*
 * Decodes protobuf wire-format input into a Payload builder, one field at a time, filling a large
 * set of optional sub-message slots. The loop reads a tag and switches on it. For each known
 * length-delimited field it creates a fresh sub-builder, seeds it with the value already held if
 * that field's presence bit is set, and lets the stream fill it. It then hands the result to the
 * matching setter. Presence is tracked in three int masks, bitField0_, bitField1_ and bitField2_,
 * one bit per field, assigned in the same order as the tags. Parsing stops on tag 0 or when
 * parseUnknownField declines a tag, and the same builder is returned with everything read so far.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Serves as the enclosing namespace for Payload and declares no state of its own.
 */
public final class Notify {

    /**
     * Message type with one reference per optional sub-message field and three presence masks; the
     * nested Builder is where these fields are filled from the wire.
     */
    public static final class Payload extends GeneratedMessageLite implements ChatProtoOrBuilder {
        /**
         * Created once when Payload is initialised; as a static final reference it is shared and
         * can never be reassigned.
         */
        private static final Payload defaultInstance = new Payload();

        /**
         * profile_ through body_ hold wire fields 33 to 42, tracked by bits 0x400000 through
         * 0x80000000 of bitField0_. Bit order follows the tag order in parseMessageFields, not the
         * order of these declarations.
         */
        private Request2.ContactInfo profile_;
        private Request2.GroupMember account_;
        private Request2.Avatar device_;
        private Request2.ContactCard token_;
        private Request2.AvatarInfo session_;
        private Request2.FileInfo location_;
        private ProtocolMessages.CompositeMessage filter_;
        private ProtocolMessages.UInt64Int32Nested sorter_;
        private ProtocolMessages.UInt64Data pager_;
        private MessageProtos.Body body_;
        /**
         * counter_ through metricSnapshot_ hold fields 43, 45, 46, 47, 48 and 54, tracked by bits
         * 0x1 to 0x20 of bitField1_; field 44 and fields 49 to 53 have no slot.
         */
        private MessageProtos.Counter counter_;
        private MessageProto.RangeValues rangeValues_;
        private MessageProto.CountValue countValue_;
        private MessageProto.TagEntry tagEntry_;
        private MessageProto.TimingRecord timingRecord_;
        private MessageProto.MetricSnapshot metricSnapshot_;
        /**
         * channel_ through countMessage_ hold fields 55 to 61 and 63 to 69, tracked by bits 0x40
         * to 0x80000 of bitField1_. Field 62 has no slot.
         */
        private Request2.RoomInfo channel_;
        /**
         * Receipt type under MessageProtos, stored for field 56; readReceipt_ on the next line is
         * a different type from Request2 and is stored for field 57.
         */
        private MessageProtos.Receipt receipt_;
        private Request2.ReadReceipt readReceipt_;
        private Request2.ForwardInfo alert_;
        private MessageProtos.Record2 record2_;
        private EmojiProtos.EmojiInfo emojiInfo_;
        private EmojiProtos.AckInfo ackInfo_;
        /**
         * payload_ holds ProtoMessages.Envelope for field 63. It is a different slot and type from
         * messagePayload_, which holds MessageProtos.Payload for field 8.
         */
        private ProtoMessages.Envelope payload_;
        private ProtoMessages.Marker ledger_;
        private MessageProtos.MixedMessage mixedMessage_;
        private ProtocolMessages.UInt64Int32Pair window_;
        private ProtoMessages.Ids marker_;
        private ProtoMessages.Batch cursor_;
        private MessageProtos.CountMessage countMessage_;
        /**
         * ack2_ through contentMessage_ hold fields 80 to 91 and take the upper bits of
         * bitField1_, ending with the sign bit 0x80000000 for contentMessage_.
         */
        private MessageProtos.Ack2 ack2_;
        private MessageProtos.ValueSet valueSet_;
        private MessageProtos.TimeRange timeRange_;
        private MessageProtos.TimeInfo timeInfo_;
        private MessageProtos.ListRecord listRecord_;
        private MessageProtos.AckRecord ackRecord_;
        private MessageProtos.SyncRecord syncRecord_;
        private MessageProtos.MessageRef messageRef_;
        private MessageProtos.MessageInfo messageInfo_;
        /**
         * ack_ is field 89 with bit 0x20000000 of bitField1_; ack2_ above is field 80 with bit
         * 0x100000, so the two are never confused by the masks.
         */
        private MessageProtos.Ack ack_;
        private MessageProtos.Uint64Records uint64Records_;
        private MessageProtos.ContentMessage contentMessage_;
        /**
         * uint64Values_ is field 92, the first bit (0x1) of bitField2_, since bitField1_ is full
         * after field 91.
         */
        private MessageProtos.Uint64Values uint64Values_;
        /**
         * histogramValues_ through sampleValues_ hold fields 130 to 133, 135 and 136, tracked by
         * bits 0x2 to 0x40 of bitField2_; field 134 has no slot.
         */
        private MessageProto.HistogramValues histogramValues_;
        private MessageProto.GaugeValues gaugeValues_;
        private MessageProto.CounterValues counterValues_;
        private MessageProto.SeriesValues seriesValues_;
        private MessageProto.SampleRange sampleRange_;
        private MessageProto.SampleValues sampleValues_;
        /**
         * bitField0_ covers the first 32 known fields (1 up to 42), bitField1_ the next 32 (43 up
         * to 91), and bitField2_ the rest (92 up to 136), plus 0x80 for the raw bytes of field
         * 1000.
         */
        private int bitField0_;
        private int bitField1_;
        private int bitField2_;
        /**
         * info_ through limits_ hold fields 1 to 16, 18 to 20, 23, 31 and 32, tracked by bits 0x1
         * to 0x200000 of bitField0_; fields 17, 21, 22 and 24 to 30 have no slot.
         */
        private Messages.ComplexMessage info_;
        private Messages.TokenMessage notifySettings_;
        private Request2.SyncInfo header_;
        private Request2.GroupInfo2 trailer_;
        private Reply2.ChatHeader chatHeader_;
        private Reply2.RoleInfo roleInfo_;
        private Reply2.GroupRuleInfo groupRuleInfo_;
        private MessageProtos.Payload messagePayload_;
        private MessageProtos.Timestamp timestamp_;
        private MessageProtos.Error error_;
        private MessageProtos.RepeatedLongMessage repeatedLong_;
        private MessageProtos.BytesValueMessage bytesValue_;
        private Request2.AppInfo status_;
        private Request2.DeviceInfo config_;
        private Request2.FeedbackInfo options_;
        private Request2.ClientInfo meta_;
        private Reply2.DraftInfo draftInfo_;
        private Reply2.ExtensionInfo extensionInfo_;
        /**
         * chatOptions_ is field 20 with bit 0x40000. It uses the Blob type directly rather than a
         * nested type of one of the proto holder classes.
         */
        private Blob chatOptions_;
        private Messages.BytesMessage bytesMessage_;
        private Request2.CursorInfo extras_;
        private Request2.AccountInfo limits_;
        private ByteString rawBytes_ = ByteString.EMPTY;

        /**
         * Mutable accumulator filled by parseMessageFields. It has its own three masks, so bits
         * set here describe the builder's state, separate from the masks of any Payload instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ChatProtoOrBuilder {
            /**
             * Builder-side presence masks with the same bit layout as Payload's;
             * parseMessageFields tests them to decide whether to merge into a held value.
             */
            private int bitField0_;
            private int bitField1_;
            private int bitField2_;
            /**
             * Starts at the type's default instance rather than null, so this slot holds a message
             * before field 1 is ever read.
             */
            private Messages.ComplexMessage info_ = Messages.ComplexMessage.getDefaultInstance();
            private Messages.TokenMessage notifySettings_ = Messages.TokenMessage.getDefaultInstance();
            /**
             * Same default-instance start for fields 3 and 4. A merge into header_ or trailer_
             * happens only after their bits (0x4, 0x8) are set.
             */
            private Request2.SyncInfo header_ = Request2.SyncInfo.getDefaultInstance();
            private Request2.GroupInfo2 trailer_ = Request2.GroupInfo2.getDefaultInstance();
            private ByteString rawBytes_ = ByteString.EMPTY;

            // Reads fields until the end of input or a tag that cannot be handled; each sub-message
            // is merged into the value already held when its presence bit is set.
            private Builder parseMessageFields(CodedInputStream input, ExtensionRegistryLite extReg) throws IOException {
                // One iteration per field on the wire; only the two return statements leave the
                // loop. An IOException from any read propagates out, and fields stored by earlier
                // iterations stay in the builder.
                while (true) {
                    // A tag packs field number and wire type as (field << 3) | type. Every
                    // explicit case below has type 2 (length-delimited): for example 10 = (1 << 3)
                    // | 2 is field 1, and 338 = (42 << 3) | 2 is field 42. Tags above 127 span two
                    // varint bytes but arrive here as one int.
                    int tagValue = input.readTag();
                    switch (tagValue) {
                        // No valid tag has field number 0, so readTag yields 0 at end of input and
                        // the builder is returned with all fields read so far.
                        case 0:
                            return this;
                        // Field 1, held in info_ behind bit 0x1 of bitField0_.
                        case 10: {
                            Messages.ComplexMessage.ComplexMessageBuilder subBuilder = Messages.ComplexMessage.newBuilder();
                            // Seeding from the held value makes a repeated field 1 merge into the
                            // earlier one instead of replacing it; with the bit clear the
                            // sub-builder starts empty.
                            if ((bitField0_ & 0x1) == 0x1) {
                                subBuilder.mergeFromMessage(info_);
                            }
                            // readMessage reads the length prefix, then fills the sub-builder from
                            // exactly that many bytes, passing extReg down for nested extensions.
                            input.readMessage(subBuilder, extReg);
                            // Until this line runs, info_ still holds its old value, so a failure
                            // inside readMessage leaves the previous field 1 as it was.
                            setInfo(subBuilder.buildUnchecked());
                            break;
                        }
                        // Field 2 (18 = 2 << 3 | 2), held in notifySettings_ behind bit 0x2.
                        case 18: {
                            Messages.TokenMessage.TokenMessageBuilder subBuilder2 = Messages.TokenMessage.newBuilder();
                            if ((bitField0_ & 0x2) == 0x2) {
                                subBuilder2.mergeFromMessage(notifySettings_);
                            }
                            input.readMessage(subBuilder2, extReg);
                            setNotifySettings(subBuilder2.buildUnchecked());
                            break;
                        }
                        // Field 3, header_, bit 0x4 of bitField0_.
                        case 26: {
                            Request2.SyncInfo.Builder subBuilder3 = Request2.SyncInfo.newBuilder();
                            if ((bitField0_ & 0x4) == 0x4) {
                                subBuilder3.mergeFromMessage(header_);
                            }
                            input.readMessage(subBuilder3, extReg);
                            setHeader(subBuilder3.buildUnchecked());
                            break;
                        }
                        // Field 4, trailer_, bit 0x8.
                        case 34: {
                            Request2.GroupInfo2.Builder subBuilder4 = Request2.GroupInfo2.newBuilder();
                            if ((bitField0_ & 0x8) == 0x8) {
                                subBuilder4.mergeFromMessage(trailer_);
                            }
                            input.readMessage(subBuilder4, extReg);
                            setTrailer(subBuilder4.buildUnchecked());
                            break;
                        }
                        // Field 5, chatHeader_, bit 0x10.
                        case 42: {
                            Reply2.ChatHeader.Builder subBuilder5 = Reply2.ChatHeader.newBuilder();
                            if ((bitField0_ & 0x10) == 0x10) {
                                subBuilder5.mergeFromMessage(chatHeader_);
                            }
                            input.readMessage(subBuilder5, extReg);
                            setChatHeader(subBuilder5.buildUnchecked());
                            break;
                        }
                        // Field 6, roleInfo_, bit 0x20.
                        case 50: {
                            Reply2.RoleInfo.Builder subBuilder6 = Reply2.RoleInfo.newBuilder();
                            if ((bitField0_ & 0x20) == 0x20) {
                                subBuilder6.mergeFromMessage(roleInfo_);
                            }
                            input.readMessage(subBuilder6, extReg);
                            setRoleInfo(subBuilder6.buildUnchecked());
                            break;
                        }
                        // Field 7, groupRuleInfo_, bit 0x40.
                        case 58: {
                            Reply2.GroupRuleInfo.Builder subBuilder7 = Reply2.GroupRuleInfo.newBuilder();
                            if ((bitField0_ & 0x40) == 0x40) {
                                subBuilder7.mergeFromMessage(groupRuleInfo_);
                            }
                            input.readMessage(subBuilder7, extReg);
                            setGroupRuleInfo(subBuilder7.buildUnchecked());
                            break;
                        }
                        // Field 8 (66 = 8 << 3 | 2), messagePayload_, bit 0x80.
                        case 66: {
                            MessageProtos.Payload.Builder subBuilder8 = MessageProtos.Payload.newBuilder();
                            if ((bitField0_ & 0x80) == 0x80) {
                                subBuilder8.mergeFromMessage(messagePayload_);
                            }
                            input.readMessage(subBuilder8, extReg);
                            setMessagePayload(subBuilder8.buildUnchecked());
                            break;
                        }
                        // Field 9, timestamp_, bit 0x100.
                        case 74: {
                            MessageProtos.Timestamp.Builder subBuilder9 = MessageProtos.Timestamp.newBuilder();
                            if ((bitField0_ & 0x100) == 0x100) {
                                subBuilder9.mergeFromMessage(timestamp_);
                            }
                            input.readMessage(subBuilder9, extReg);
                            setTimestamp(subBuilder9.buildUnchecked());
                            break;
                        }
                        // Field 10, error_, bit 0x200.
                        case 82: {
                            MessageProtos.Error.Builder subBuilder10 = MessageProtos.Error.newBuilder();
                            if ((bitField0_ & 0x200) == 0x200) {
                                subBuilder10.mergeFromMessage(error_);
                            }
                            input.readMessage(subBuilder10, extReg);
                            setError(subBuilder10.buildUnchecked());
                            break;
                        }
                        // Field 11, repeatedLong_, bit 0x400.
                        case 90: {
                            MessageProtos.RepeatedLongMessage.Builder subBuilder11 = MessageProtos.RepeatedLongMessage.newBuilder();
                            if ((bitField0_ & 0x400) == 0x400) {
                                subBuilder11.mergeFromMessage(repeatedLong_);
                            }
                            input.readMessage(subBuilder11, extReg);
                            setRepeatedLong(subBuilder11.buildUnchecked());
                            break;
                        }
                        // Field 12, bytesValue_, bit 0x800.
                        case 98: {
                            MessageProtos.BytesValueMessage.Builder subBuilder12 = MessageProtos.BytesValueMessage.newBuilder();
                            if ((bitField0_ & 0x800) == 0x800) {
                                subBuilder12.mergeFromMessage(bytesValue_);
                            }
                            input.readMessage(subBuilder12, extReg);
                            setBytesValue(subBuilder12.buildUnchecked());
                            break;
                        }
                        // Field 13, status_, bit 0x1000.
                        case 106: {
                            Request2.AppInfo.Builder subBuilder13 = Request2.AppInfo.newBuilder();
                            if ((bitField0_ & 0x1000) == 0x1000) {
                                subBuilder13.mergeFromMessage(status_);
                            }
                            input.readMessage(subBuilder13, extReg);
                            setStatus(subBuilder13.buildUnchecked());
                            break;
                        }
                        // Field 14, config_, bit 0x2000.
                        case 114: {
                            Request2.DeviceInfo.Builder subBuilder14 = Request2.DeviceInfo.newBuilder();
                            if ((bitField0_ & 0x2000) == 0x2000) {
                                subBuilder14.mergeFromMessage(config_);
                            }
                            input.readMessage(subBuilder14, extReg);
                            setConfig(subBuilder14.buildUnchecked());
                            break;
                        }
                        // Field 15, options_, bit 0x4000; 122 is the last tag that fits in one
                        // varint byte.
                        case 122: {
                            Request2.FeedbackInfo.Builder subBuilder15 = Request2.FeedbackInfo.newBuilder();
                            if ((bitField0_ & 0x4000) == 0x4000) {
                                subBuilder15.mergeFromMessage(options_);
                            }
                            input.readMessage(subBuilder15, extReg);
                            setOptions(subBuilder15.buildChecked());
                            break;
                        }
                        // Field 16 (130 = 16 << 3 | 2), meta_, bit 0x8000; from here on the tag is
                        // two bytes on the wire.
                        case 130: {
                            Request2.ClientInfo.Builder subBuilder16 = Request2.ClientInfo.newBuilder();
                            if ((bitField0_ & 0x8000) == 0x8000) {
                                subBuilder16.mergeFromMessage(meta_);
                            }
                            input.readMessage(subBuilder16, extReg);
                            setMeta(subBuilder16.buildChecked());
                            break;
                        }
                        // Field 18, draftInfo_, bit 0x10000. Field 17 has no case, so its tag 138
                        // falls to the default branch.
                        case 146: {
                            Reply2.DraftInfo.Builder subBuilder17 = Reply2.DraftInfo.newBuilder();
                            if ((bitField0_ & 0x10000) == 0x10000) {
                                subBuilder17.mergeFromMessage(draftInfo_);
                            }
                            input.readMessage(subBuilder17, extReg);
                            setDraftInfo(subBuilder17.buildUnchecked());
                            break;
                        }
                        // Field 19, extensionInfo_, bit 0x20000.
                        case 154: {
                            Reply2.ExtensionInfo.Builder subBuilder18 = Reply2.ExtensionInfo.newBuilder();
                            if ((bitField0_ & 0x20000) == 0x20000) {
                                subBuilder18.mergeFromMessage(extensionInfo_);
                            }
                            input.readMessage(subBuilder18, extReg);
                            setExtensionInfo(subBuilder18.buildUnchecked());
                            break;
                        }
                        // Field 20, chatOptions_, bit 0x40000.
                        case 162: {
                            Blob.BlobBuilder subBuilder19 = Blob.newBuilder();
                            if ((bitField0_ & 0x40000) == 0x40000) {
                                subBuilder19.mergeFromMessage(chatOptions_);
                            }
                            input.readMessage(subBuilder19, extReg);
                            setChatOptions(subBuilder19.buildChecked());
                            break;
                        }
                        // Field 23 (186 = 23 << 3 | 2), bytesMessage_, bit 0x80000; fields 21 and
                        // 22 reach the default branch.
                        case 186: {
                            Messages.BytesMessage.BytesMessageBuilder subBuilder20 = Messages.BytesMessage.newBuilder();
                            if ((bitField0_ & 0x80000) == 0x80000) {
                                subBuilder20.mergeFromMessage(bytesMessage_);
                            }
                            input.readMessage(subBuilder20, extReg);
                            setBytesMessage(subBuilder20.buildUnchecked());
                            break;
                        }
                        // Field 31 (250 = 31 << 3 | 2), extras_, bit 0x100000; fields 24 to 30
                        // have no case.
                        case 250: {
                            Request2.CursorInfo.Builder subBuilder21 = Request2.CursorInfo.newBuilder();
                            if ((bitField0_ & 0x100000) == 0x100000) {
                                subBuilder21.mergeFromMessage(extras_);
                            }
                            input.readMessage(subBuilder21, extReg);
                            setExtras(subBuilder21.buildUnchecked());
                            break;
                        }
                        // Field 32, limits_, bit 0x200000.
                        case 258: {
                            Request2.AccountInfo.Builder subBuilder22 = Request2.AccountInfo.newBuilder();
                            if ((bitField0_ & 0x200000) == 0x200000) {
                                subBuilder22.mergeFromMessage(limits_);
                            }
                            input.readMessage(subBuilder22, extReg);
                            setLimits(subBuilder22.buildUnchecked());
                            break;
                        }
                        // Field 33, profile_, bit 0x400000.
                        case 266: {
                            Request2.ContactInfo.Builder subBuilder23 = Request2.ContactInfo.newBuilder();
                            if ((bitField0_ & 0x400000) == 0x400000) {
                                subBuilder23.mergeFromMessage(profile_);
                            }
                            input.readMessage(subBuilder23, extReg);
                            setProfile(subBuilder23.buildUnchecked());
                            break;
                        }
                        // Field 34, account_, bit 0x800000.
                        case 274: {
                            Request2.GroupMember.Builder subBuilder24 = Request2.GroupMember.newBuilder();
                            if ((bitField0_ & 0x800000) == 0x800000) {
                                subBuilder24.mergeFromMessage(account_);
                            }
                            input.readMessage(subBuilder24, extReg);
                            setAccount(subBuilder24.buildUnchecked());
                            break;
                        }
                        // Field 35, device_, bit 0x1000000.
                        case 282: {
                            Request2.Avatar.Builder subBuilder25 = Request2.Avatar.newBuilder();
                            if ((bitField0_ & 0x1000000) == 0x1000000) {
                                subBuilder25.mergeFromMessage(device_);
                            }
                            input.readMessage(subBuilder25, extReg);
                            setDevice(subBuilder25.buildUnchecked());
                            break;
                        }
                        // Field 36, token_, bit 0x2000000.
                        case 290: {
                            Request2.ContactCard.Builder subBuilder26 = Request2.ContactCard.newBuilder();
                            if ((bitField0_ & 0x2000000) == 0x2000000) {
                                subBuilder26.mergeFromMessage(token_);
                            }
                            input.readMessage(subBuilder26, extReg);
                            setToken(subBuilder26.buildUnchecked());
                            break;
                        }
                        // Field 37, session_, bit 0x4000000.
                        case 298: {
                            Request2.AvatarInfo.Builder subBuilder27 = Request2.AvatarInfo.newBuilder();
                            if ((bitField0_ & 0x4000000) == 0x4000000) {
                                subBuilder27.mergeFromMessage(session_);
                            }
                            input.readMessage(subBuilder27, extReg);
                            setSession(subBuilder27.buildChecked());
                            break;
                        }
                        // Field 38, location_, bit 0x8000000.
                        case 306: {
                            Request2.FileInfo.Builder subBuilder28 = Request2.FileInfo.newBuilder();
                            if ((bitField0_ & 0x8000000) == 0x8000000) {
                                subBuilder28.mergeFromMessage(location_);
                            }
                            input.readMessage(subBuilder28, extReg);
                            setLocation(subBuilder28.buildChecked());
                            break;
                        }
                        // Field 39, filter_, bit 0x10000000.
                        case 314: {
                            ProtocolMessages.CompositeMessage.Builder subBuilder29 = ProtocolMessages.CompositeMessage.newBuilder();
                            if ((bitField0_ & 0x10000000) == 0x10000000) {
                                subBuilder29.mergeFromMessage(filter_);
                            }
                            input.readMessage(subBuilder29, extReg);
                            setFilter(subBuilder29.buildUnchecked());
                            break;
                        }
                        // Field 40, sorter_, bit 0x20000000.
                        case 322: {
                            ProtocolMessages.UInt64Int32Nested.Builder subBuilder30 = ProtocolMessages.UInt64Int32Nested.newBuilder();
                            if ((bitField0_ & 0x20000000) == 0x20000000) {
                                subBuilder30.mergeFromMessage(sorter_);
                            }
                            input.readMessage(subBuilder30, extReg);
                            setSorter(subBuilder30.buildChecked());
                            break;
                        }
                        // Field 41, pager_, bit 0x40000000.
                        case 330: {
                            ProtocolMessages.UInt64Data.Builder subBuilder31 = ProtocolMessages.UInt64Data.newBuilder();
                            if ((bitField0_ & 0x40000000) == 0x40000000) {
                                subBuilder31.mergeFromMessage(pager_);
                            }
                            input.readMessage(subBuilder31, extReg);
                            setPager(subBuilder31.buildUnchecked());
                            break;
                        }
                        // Field 42, body_, the last bit of bitField0_.
                        case 338: {
                            MessageProtos.Body.Builder subBuilder32 = MessageProtos.Body.newBuilder();
                            // As an int, 0x80000000 is Integer.MIN_VALUE, so comparing the masked
                            // value with MIN_VALUE is the same sign-bit test the other cases write
                            // with their own mask.
                            if ((bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                                subBuilder32.mergeFromMessage(body_);
                            }
                            input.readMessage(subBuilder32, extReg);
                            setBody(subBuilder32.buildUnchecked());
                            break;
                        }
                        // Field 43 (346 = 43 << 3 | 2), counter_, the first bit of bitField1_ now
                        // that bitField0_ is full.
                        case 346: {
                            MessageProtos.Counter.Builder subBuilder33 = MessageProtos.Counter.newBuilder();
                            if ((bitField1_ & 0x1) == 0x1) {
                                subBuilder33.mergeFromMessage(counter_);
                            }
                            input.readMessage(subBuilder33, extReg);
                            setCounter(subBuilder33.buildUnchecked());
                            break;
                        }
                        // Field 45, rangeValues_, bit 0x2 of bitField1_; field 44 (tag 354) has no
                        // case.
                        case 362: {
                            MessageProto.RangeValues.Builder subBuilder34 = MessageProto.RangeValues.newBuilder();
                            if ((bitField1_ & 0x2) == 0x2) {
                                subBuilder34.mergeFromMessage(rangeValues_);
                            }
                            input.readMessage(subBuilder34, extReg);
                            setRangeValues(subBuilder34.buildUnchecked());
                            break;
                        }
                        // Field 46, countValue_, bit 0x4.
                        case 370: {
                            MessageProto.CountValue.Builder subBuilder35 = MessageProto.CountValue.newBuilder();
                            if ((bitField1_ & 0x4) == 0x4) {
                                subBuilder35.mergeFromMessage(countValue_);
                            }
                            input.readMessage(subBuilder35, extReg);
                            setCountValue(subBuilder35.buildUnchecked());
                            break;
                        }
                        // Field 47, tagEntry_, bit 0x8.
                        case 378: {
                            MessageProto.TagEntry.Builder subBuilder36 = MessageProto.TagEntry.newBuilder();
                            if ((bitField1_ & 0x8) == 0x8) {
                                subBuilder36.mergeFromMessage(tagEntry_);
                            }
                            input.readMessage(subBuilder36, extReg);
                            setTagEntry(subBuilder36.buildUnchecked());
                            break;
                        }
                        // Field 48, timingRecord_, bit 0x10.
                        case 386: {
                            MessageProto.TimingRecord.Builder subBuilder37 = MessageProto.TimingRecord.newBuilder();
                            if ((bitField1_ & 0x10) == 0x10) {
                                subBuilder37.mergeFromMessage(timingRecord_);
                            }
                            input.readMessage(subBuilder37, extReg);
                            setTimingRecord(subBuilder37.buildChecked());
                            break;
                        }
                        // Field 54 (434 = 54 << 3 | 2), metricSnapshot_, bit 0x20; fields 49 to 53
                        // fall to default.
                        case 434: {
                            MessageProto.MetricSnapshot.Builder subBuilder38 = MessageProto.MetricSnapshot.newBuilder();
                            if ((bitField1_ & 0x20) == 0x20) {
                                subBuilder38.mergeFromMessage(metricSnapshot_);
                            }
                            input.readMessage(subBuilder38, extReg);
                            setMetricSnapshot(subBuilder38.buildChecked());
                            break;
                        }
                        // Field 55, channel_, bit 0x40.
                        case 442: {
                            Request2.RoomInfo.Builder subBuilder39 = Request2.RoomInfo.newBuilder();
                            if ((bitField1_ & 0x40) == 0x40) {
                                subBuilder39.mergeFromMessage(channel_);
                            }
                            input.readMessage(subBuilder39, extReg);
                            setChannel(subBuilder39.buildUnchecked());
                            break;
                        }
                        // Field 56, receipt_, bit 0x80.
                        case 450: {
                            MessageProtos.Receipt.Builder subBuilder40 = MessageProtos.Receipt.newBuilder();
                            if ((bitField1_ & 0x80) == 0x80) {
                                subBuilder40.mergeFromMessage(receipt_);
                            }
                            input.readMessage(subBuilder40, extReg);
                            setReceipt(subBuilder40.buildUnchecked());
                            break;
                        }
                        // Field 57, readReceipt_, bit 0x100.
                        case 458: {
                            Request2.ReadReceipt.Builder subBuilder41 = Request2.ReadReceipt.newBuilder();
                            if ((bitField1_ & 0x100) == 0x100) {
                                subBuilder41.mergeFromMessage(readReceipt_);
                            }
                            input.readMessage(subBuilder41, extReg);
                            setReadReceipt(subBuilder41.buildUnchecked());
                            break;
                        }
                        // Field 58, alert_, bit 0x200.
                        case 466: {
                            Request2.ForwardInfo.Builder subBuilder42 = Request2.ForwardInfo.newBuilder();
                            if ((bitField1_ & 0x200) == 0x200) {
                                subBuilder42.mergeFromMessage(alert_);
                            }
                            input.readMessage(subBuilder42, extReg);
                            setAlert(subBuilder42.buildChecked());
                            break;
                        }
                        // Field 59, record2_, bit 0x400.
                        case 474: {
                            MessageProtos.Record2.Builder subBuilder43 = MessageProtos.Record2.newBuilder();
                            if ((bitField1_ & 0x400) == 0x400) {
                                subBuilder43.mergeFromMessage(record2_);
                            }
                            input.readMessage(subBuilder43, extReg);
                            setRecord2(subBuilder43.buildUnchecked());
                            break;
                        }
                        // Field 60, emojiInfo_, bit 0x800. Unlike the other cases, this one stores
                        // the result and sets the bit itself instead of calling a setter.
                        case 482: {
                            EmojiProtos.EmojiInfo.Builder subBuilder44 = EmojiProtos.EmojiInfo.newBuilder();
                            if ((bitField1_ & 0x800) == 0x800) {
                                subBuilder44.mergeFromMessage(emojiInfo_);
                            }
                            input.readMessage(subBuilder44, extReg);
                            emojiInfo_ = subBuilder44.buildChecked();
                            // Because the bit is set right here, a second field 60 later in the
                            // same stream passes the test above and is merged into this value.
                            bitField1_ |= 0x800;
                            break;
                        }
                        // Field 61, ackInfo_, bit 0x1000.
                        case 490: {
                            EmojiProtos.AckInfo.Builder subBuilder45 = EmojiProtos.AckInfo.newBuilder();
                            if ((bitField1_ & 0x1000) == 0x1000) {
                                subBuilder45.mergeFromMessage(ackInfo_);
                            }
                            input.readMessage(subBuilder45, extReg);
                            setAckInfo(subBuilder45.buildUnchecked());
                            break;
                        }
                        // Field 63 (506 = 63 << 3 | 2), payload_, bit 0x2000; field 62 has no
                        // case.
                        case 506: {
                            ProtoMessages.Envelope.Builder subBuilder46 = ProtoMessages.Envelope.newBuilder();
                            if ((bitField1_ & 0x2000) == 0x2000) {
                                subBuilder46.mergeFromMessage(payload_);
                            }
                            input.readMessage(subBuilder46, extReg);
                            setPayload(subBuilder46.buildEnvelope());
                            break;
                        }
                        // Field 64, ledger_, bit 0x4000.
                        case 514: {
                            ProtoMessages.Marker.Builder subBuilder47 = ProtoMessages.Marker.newBuilder();
                            if ((bitField1_ & 0x4000) == 0x4000) {
                                subBuilder47.mergeFromMessage(ledger_);
                            }
                            input.readMessage(subBuilder47, extReg);
                            setLedger(subBuilder47.buildPartialMessage());
                            break;
                        }
                        // Field 65, mixedMessage_, bit 0x8000.
                        case 522: {
                            MessageProtos.MixedMessage.Builder subBuilder48 = MessageProtos.MixedMessage.newBuilder();
                            if ((bitField1_ & 0x8000) == 0x8000) {
                                subBuilder48.mergeFromMessage(mixedMessage_);
                            }
                            input.readMessage(subBuilder48, extReg);
                            setMixedMessage(subBuilder48.buildUnchecked());
                            break;
                        }
                        // Field 66, window_, bit 0x10000.
                        case 530: {
                            ProtocolMessages.UInt64Int32Pair.Builder subBuilder49 = ProtocolMessages.UInt64Int32Pair.newBuilder();
                            if ((bitField1_ & 0x10000) == 0x10000) {
                                subBuilder49.mergeFromMessage(window_);
                            }
                            input.readMessage(subBuilder49, extReg);
                            setWindow(subBuilder49.buildUnchecked());
                            break;
                        }
                        // Field 67, marker_, bit 0x20000.
                        case 538: {
                            ProtoMessages.Ids.Builder subBuilder50 = ProtoMessages.Ids.newBuilder();
                            if ((bitField1_ & 0x20000) == 0x20000) {
                                subBuilder50.mergeFromMessage(marker_);
                            }
                            input.readMessage(subBuilder50, extReg);
                            setMarker(subBuilder50.buildPartialMessage());
                            break;
                        }
                        // Field 68, cursor_, bit 0x40000.
                        case 546: {
                            ProtoMessages.Batch.Builder subBuilder51 = ProtoMessages.Batch.newBuilder();
                            if ((bitField1_ & 0x40000) == 0x40000) {
                                subBuilder51.mergeFromMessage(cursor_);
                            }
                            input.readMessage(subBuilder51, extReg);
                            setCursor(subBuilder51.buildBatch());
                            break;
                        }
                        // Field 69, countMessage_, bit 0x80000.
                        case 554: {
                            MessageProtos.CountMessage.Builder subBuilder52 = MessageProtos.CountMessage.newBuilder();
                            if ((bitField1_ & 0x80000) == 0x80000) {
                                subBuilder52.mergeFromMessage(countMessage_);
                            }
                            input.readMessage(subBuilder52, extReg);
                            setCountMessage(subBuilder52.buildUnchecked());
                            break;
                        }
                        // Field 80 (642 = 80 << 3 | 2), ack2_, bit 0x100000; fields 70 to 79 go to
                        // the default branch.
                        case 642: {
                            MessageProtos.Ack2.Builder subBuilder53 = MessageProtos.Ack2.newBuilder();
                            if ((bitField1_ & 0x100000) == 0x100000) {
                                subBuilder53.mergeFromMessage(ack2_);
                            }
                            input.readMessage(subBuilder53, extReg);
                            setAck2(subBuilder53.buildUnchecked());
                            break;
                        }
                        // Field 81, valueSet_, bit 0x200000.
                        case 650: {
                            MessageProtos.ValueSet.Builder subBuilder54 = MessageProtos.ValueSet.newBuilder();
                            if ((bitField1_ & 0x200000) == 0x200000) {
                                subBuilder54.mergeFromMessage(valueSet_);
                            }
                            input.readMessage(subBuilder54, extReg);
                            setValueSet(subBuilder54.buildUnchecked());
                            break;
                        }
                        // Field 82, timeRange_, bit 0x400000.
                        case 658: {
                            MessageProtos.TimeRange.Builder subBuilder55 = MessageProtos.TimeRange.newBuilder();
                            if ((bitField1_ & 0x400000) == 0x400000) {
                                subBuilder55.mergeFromMessage(timeRange_);
                            }
                            input.readMessage(subBuilder55, extReg);
                            setTimeRange(subBuilder55.buildUnchecked());
                            break;
                        }
                        // Field 83, timeInfo_, bit 0x800000.
                        case 666: {
                            MessageProtos.TimeInfo.Builder subBuilder56 = MessageProtos.TimeInfo.newBuilder();
                            if ((bitField1_ & 0x800000) == 0x800000) {
                                subBuilder56.mergeFromMessage(timeInfo_);
                            }
                            input.readMessage(subBuilder56, extReg);
                            setTimeInfo(subBuilder56.buildUnchecked());
                            break;
                        }
                        // Field 84, listRecord_, bit 0x1000000.
                        case 674: {
                            MessageProtos.ListRecord.Builder subBuilder57 = MessageProtos.ListRecord.newBuilder();
                            if ((bitField1_ & 0x1000000) == 0x1000000) {
                                subBuilder57.mergeFromMessage(listRecord_);
                            }
                            input.readMessage(subBuilder57, extReg);
                            setListRecord(subBuilder57.buildUnchecked());
                            break;
                        }
                        // Field 85, ackRecord_, bit 0x2000000.
                        case 682: {
                            MessageProtos.AckRecord.Builder subBuilder58 = MessageProtos.AckRecord.newBuilder();
                            if ((bitField1_ & 0x2000000) == 0x2000000) {
                                subBuilder58.mergeFromMessage(ackRecord_);
                            }
                            input.readMessage(subBuilder58, extReg);
                            setAckRecord(subBuilder58.buildUnchecked());
                            break;
                        }
                        // Field 86, syncRecord_, bit 0x4000000.
                        case 690: {
                            MessageProtos.SyncRecord.Builder subBuilder59 = MessageProtos.SyncRecord.newBuilder();
                            if ((bitField1_ & 0x4000000) == 0x4000000) {
                                subBuilder59.mergeFromMessage(syncRecord_);
                            }
                            input.readMessage(subBuilder59, extReg);
                            setSyncRecord(subBuilder59.buildUnchecked());
                            break;
                        }
                        // Field 87, messageRef_, bit 0x8000000.
                        case 698: {
                            MessageProtos.MessageRef.Builder subBuilder60 = MessageProtos.MessageRef.newBuilder();
                            if ((bitField1_ & 0x8000000) == 0x8000000) {
                                subBuilder60.mergeFromMessage(messageRef_);
                            }
                            input.readMessage(subBuilder60, extReg);
                            setMessageRef(subBuilder60.buildUnchecked());
                            break;
                        }
                        // Field 88, messageInfo_, bit 0x10000000.
                        case 706: {
                            MessageProtos.MessageInfo.Builder subBuilder61 = MessageProtos.MessageInfo.newBuilder();
                            if ((bitField1_ & 0x10000000) == 0x10000000) {
                                subBuilder61.mergeFromMessage(messageInfo_);
                            }
                            input.readMessage(subBuilder61, extReg);
                            setMessageInfo(subBuilder61.buildUnchecked());
                            break;
                        }
                        // Field 89, ack_, bit 0x20000000.
                        case 714: {
                            MessageProtos.Ack.Builder subBuilder62 = MessageProtos.Ack.newBuilder();
                            if ((bitField1_ & 0x20000000) == 0x20000000) {
                                subBuilder62.mergeFromMessage(ack_);
                            }
                            input.readMessage(subBuilder62, extReg);
                            setAck(subBuilder62.buildUnchecked());
                            break;
                        }
                        // Field 90, uint64Records_, bit 0x40000000.
                        case 722: {
                            MessageProtos.Uint64Records.Builder subBuilder63 = MessageProtos.Uint64Records.newBuilder();
                            if ((bitField1_ & 0x40000000) == 0x40000000) {
                                subBuilder63.mergeFromMessage(uint64Records_);
                            }
                            input.readMessage(subBuilder63, extReg);
                            setUint64Records(subBuilder63.buildUnchecked());
                            break;
                        }
                        // Field 91, contentMessage_, the sign bit of bitField1_; the MIN_VALUE
                        // comparison is the same sign-bit test as for field 42.
                        case 730: {
                            MessageProtos.ContentMessage.Builder subBuilder64 = MessageProtos.ContentMessage.newBuilder();
                            if ((bitField1_ & 0x80000000) == Integer.MIN_VALUE) {
                                subBuilder64.mergeFromMessage(contentMessage_);
                            }
                            input.readMessage(subBuilder64, extReg);
                            setContentMessage(subBuilder64.buildUnchecked());
                            break;
                        }
                        // Field 92 (738 = 92 << 3 | 2), uint64Values_, the first bit of
                        // bitField2_.
                        case 738: {
                            MessageProtos.Uint64Values.Builder subBuilder65 = MessageProtos.Uint64Values.newBuilder();
                            if ((bitField2_ & 0x1) == 0x1) {
                                subBuilder65.mergeFromMessage(uint64Values_);
                            }
                            input.readMessage(subBuilder65, extReg);
                            setUint64Values(subBuilder65.buildUnchecked());
                            break;
                        }
                        // Field 130 (1042 = 130 << 3 | 2), histogramValues_, bit 0x2 of
                        // bitField2_; fields 93 to 129 have no case.
                        case 1042: {
                            MessageProto.HistogramValues.Builder subBuilder66 = MessageProto.HistogramValues.newBuilder();
                            if ((bitField2_ & 0x2) == 0x2) {
                                subBuilder66.mergeFromMessage(histogramValues_);
                            }
                            input.readMessage(subBuilder66, extReg);
                            setHistogramValues(subBuilder66.buildUnchecked());
                            break;
                        }
                        // Field 131, gaugeValues_, bit 0x4.
                        case 1050: {
                            MessageProto.GaugeValues.Builder subBuilder67 = MessageProto.GaugeValues.newBuilder();
                            if ((bitField2_ & 0x4) == 0x4) {
                                subBuilder67.mergeFromMessage(gaugeValues_);
                            }
                            input.readMessage(subBuilder67, extReg);
                            setGaugeValues(subBuilder67.buildUnchecked());
                            break;
                        }
                        // Field 132, counterValues_, bit 0x8.
                        case 1058: {
                            MessageProto.CounterValues.Builder subBuilder68 = MessageProto.CounterValues.newBuilder();
                            if ((bitField2_ & 0x8) == 0x8) {
                                subBuilder68.mergeFromMessage(counterValues_);
                            }
                            input.readMessage(subBuilder68, extReg);
                            setCounterValues(subBuilder68.buildUnchecked());
                            break;
                        }
                        // Field 133, seriesValues_, bit 0x10.
                        case 1066: {
                            MessageProto.SeriesValues.Builder subBuilder69 = MessageProto.SeriesValues.newBuilder();
                            if ((bitField2_ & 0x10) == 0x10) {
                                subBuilder69.mergeFromMessage(seriesValues_);
                            }
                            input.readMessage(subBuilder69, extReg);
                            setSeriesValues(subBuilder69.buildUnchecked());
                            break;
                        }
                        // Field 135 (1082 = 135 << 3 | 2), sampleRange_, bit 0x20; field 134 goes
                        // to default.
                        case 1082: {
                            MessageProto.SampleRange.Builder subBuilder70 = MessageProto.SampleRange.newBuilder();
                            if ((bitField2_ & 0x20) == 0x20) {
                                subBuilder70.mergeFromMessage(sampleRange_);
                            }
                            input.readMessage(subBuilder70, extReg);
                            setSampleRange(subBuilder70.buildUnchecked());
                            break;
                        }
                        // Field 136, sampleValues_, bit 0x40, the last sub-message slot.
                        case 1090: {
                            MessageProto.SampleValues.Builder subBuilder71 = MessageProto.SampleValues.newBuilder();
                            if ((bitField2_ & 0x40) == 0x40) {
                                subBuilder71.mergeFromMessage(sampleValues_);
                            }
                            input.readMessage(subBuilder71, extReg);
                            setSampleValues(subBuilder71.buildUnchecked());
                            break;
                        }
                        // Field 1000 (8002 = 1000 << 3 | 2) is kept as raw bytes without being
                        // parsed. Each occurrence replaces the previous bytes rather than merging
                        // with them.
                        case 8002: {
                            // The bit is set before readBytes runs, so if the read throws,
                            // bitField2_ already carries 0x80 while rawBytes_ still holds its
                            // earlier value.
                            this.bitField2_ |= 0x80;
                            this.rawBytes_ = input.readBytes();
                            break;
                        }
                        // Besides unlisted field numbers, this also catches a known field number
                        // sent with another wire type: tag 8 is field 1 as a varint, does not
                        // equal 10, and lands here.
                        default: {
                            // A true result means the field was consumed and the loop reads the
                            // next tag; a false result ends parsing and returns the builder as it
                            // stands.
                            if (!parseUnknownField(input, extReg, tagValue)) {
                                return this;
                            }
                        }
                    }
                }
            }
        }
    }
}
