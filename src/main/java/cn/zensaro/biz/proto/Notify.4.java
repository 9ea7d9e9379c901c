/*
 * Defines a lite protobuf message, Payload, built on a repackaged copy of the protobuf lite
 * runtime. Payload holds roughly seventy optional sub-messages of many message types. Its Builder
 * stores one field per sub-message and tracks which ones were set with single bits packed into
 * three int words. Each setter rejects null, stores the value and sets that field's bit.
 * resetBuilder puts every field back to its type's default instance and clears the matching bits.
 * cloneBuilder copies a builder by building a message and merging it into a fresh Builder, so any
 * state a copy must keep has to survive that round trip.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

/**
 * Outer holder class; it has no state of its own and serves only as the namespace for the nested
 * interface and message types below.
 */
public final class Notify{

    /**
     * Marker interface shared by Payload and its Builder so that code can read either through one
     * type; it declares nothing beyond MessageLiteOrBuilder.
     */
    public interface ChatProtoOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Immutable message side of the pair; values are gathered in Builder and Payload only holds
     * them, with each sub-message field kept as a reference to another generated message type.
     */
    public static final class Payload
            extends GeneratedMessageLite
            implements ChatProtoOrBuilder {

        /**
         * Shared default instance created once when the class loads; every Payload built with no
         * fields set is meant to compare equal to this one.
         */
        private static final Payload defaultInstance = new Payload();
        /**
         * Three int words give room for 96 flags, one per optional field, which covers the
         * builder's bitField0, bitField1 and bitField2 layout.
         */
        private int presenceBits1;
        private int presenceBits2;
        private int presenceBits3;
        /**
         * Sub-message fields follow; each one is paired with one presence bit, so a field holding
         * its type's default instance can still count as present if its bit is set.
         */
        private Messages.ComplexMessage info;
        private Messages.TokenMessage notifySettings;
        private Request2.SyncInfo field3;
        private Request2.GroupInfo2 field4;
        private Reply2.ChatHeader chatHeader;
        private Reply2.RoleInfo field6;
        private Reply2.GroupRuleInfo clientInfo;
        private MessageProtos.Payload accountInfo;
        private MessageProtos.Timestamp field9;
        private MessageProtos.Error contactList;
        private MessageProtos.RepeatedLongMessage extraData;
        private MessageProtos.BytesValueMessage field12;
        private Request2.AppInfo appInfo2;
        private Request2.DeviceInfo deviceInfo2;
        private Request2.FeedbackInfo field15;
        private Request2.ClientInfo clientInfo2;
        private Reply2.DraftInfo field18;
        private Reply2.ExtensionInfo cluster;
        private Blob chatOptions;
        private Messages.BytesMessage cacheInfo;
        private Request2.CursorInfo extras;
        private Request2.AccountInfo accountInfo2;
        private Request2.ContactInfo contactInfo;
        private Request2.GroupMember account;
        private Request2.Avatar avatar;
        private Request2.ContactCard contactCard;
        private Request2.AvatarInfo contactInfo2;
        private Request2.FileInfo deviceInfo;
        private ProtocolMessages.CompositeMessage appInfo;
        private ProtocolMessages.UInt64Int32Nested field40;
        private ProtocolMessages.UInt64Data field41;
        private MessageProtos.Body deliveryReceipt;
        private MessageProtos.Counter field43;
        private MessageProto.RangeValues field45;
        private MessageProto.CountValue field46;
        private MessageProto.TagEntry field47;
        private MessageProto.TimingRecord field48;
        private MessageProto.MetricSnapshot channel;
        private Request2.RoomInfo field55;
        private MessageProtos.Receipt receipt;
        private Request2.ReadReceipt alert;
        private Request2.ForwardInfo field58;
        private MessageProtos.Record2 field59;
        private AckMessages.EmojiInfo emojiInfo;
        private AckMessages.AckInfo field61;
        private ProtoMessages.Envelope bubbleStyle;
        private ProtoMessages.Marker cardInfo;
        private MessageProtos.MixedMessage field65;
        private ProtocolMessages.UInt64Int32Pair emojiInfo2;
        private ProtoMessages.Ids cursor;
        private ProtoMessages.Batch colorInfo;
        private MessageProtos.CountMessage callInfo;
        private MessageProtos.Ack2 conferenceInfo;
        private MessageProtos.ValueSet ackInfo;
        private MessageProtos.TimeRange albumInfo;
        private MessageProtos.TimeInfo audioInfo;
        private MessageProtos.ListRecord cameraInfo;
        private MessageProtos.AckRecord field85;
        private MessageProtos.SyncRecord field86;
        private MessageProtos.MessageRef field87;
        private MessageProtos.MessageInfo field88;
        private MessageProtos.Ack field89;
        private MessageProtos.Uint64Records draftInfo;
        private MessageProtos.ContentMessage field91;
        private MessageProtos.Uint64Values badgeInfo;
        private MessageProto.HistogramValues expireInfo;
        private MessageProto.GaugeValues field131;
        private MessageProto.CounterValues budgetInfo;
        private MessageProto.SeriesValues field133;
        private MessageProto.SampleRange editInfo;
        private MessageProto.SampleValues field136;

        /**
         * Mutable side of Payload; it is filled through the typed setters and reset through
         * resetBuilder, and one instance should not be shared between threads without outside
         * locking since setters change fields and bit words with no synchronisation.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder implements ChatProtoOrBuilder {

            // presence bits of the builder's optional fields, one bit per field
            private int bitField0;
            /**
             * Second presence word: bit 0 (0x1) is counter and bit 31 (0x80000000) is
             * contentMessage, following the order the fields are cleared in resetBuilder.
             */
            private int bitField1;
            /**
             * Third presence word; only bits 0 to 7 are in use, uint64Values at 0x1 up to rawBytes
             * at 0x80.
             */
            private int bitField2;

            /**
             * Fields start at their type's default instance and never at null, so getters and
             * merges can read them without a null check even when the bit is clear.
             */
            private Messages.ComplexMessage info = Messages.ComplexMessage.getDefaultInstance();

            private Messages.TokenMessage notifySettings = Messages.TokenMessage.getDefaultInstance();

            private Request2.SyncInfo header = Request2.SyncInfo.getDefaultInstance();

            /**
             * chatOptions is a Blob; its presence bit is 0x40000, bit 18 of bitField0.
             */
            private Blob chatOptions = Blob.getDefaultInstance();

            /**
             * Restores the builder to its empty state field by field; each field is set back to
             * its default instance and its own bit is cleared right after, so no field is ever
             * left with a stale bit. Returns this so calls can be chained.
             */
            private Builder resetBuilder() {
                // Base-class state is cleared first, before any field of this class is touched, so
                // the later lines leave nothing from the base holding on to old data.
                super.clear();
                info = Messages.ComplexMessage.getDefaultInstance();
                // Clearing with &= ~mask changes only one bit: starting from bitField0 = 0x7 this
                // leaves 0x6, so notifySettings and header keep their flags until their own lines
                // run.
                bitField0 &= ~1;
                notifySettings = Messages.TokenMessage.getDefaultInstance();
                bitField0 &= ~2;
                header = Request2.SyncInfo.getDefaultInstance();
                bitField0 &= ~4;
                groupInfo2 = Request2.GroupInfo2.getDefaultInstance();
                bitField0 &= ~8;
                chatHeader = Reply2.ChatHeader.getDefaultInstance();
                bitField0 &= ~0x10;
                roleInfo = Reply2.RoleInfo.getDefaultInstance();
                bitField0 &= ~0x20;
                groupRuleInfo = Reply2.GroupRuleInfo.getDefaultInstance();
                bitField0 &= ~0x40;
                payloadData = MessageProtos.Payload.getDefaultInstance();
                bitField0 &= ~0x80;
                timestamp = MessageProtos.Timestamp.getDefaultInstance();
                bitField0 &= ~0x100;
                errorInfo = MessageProtos.Error.getDefaultInstance();
                bitField0 &= ~0x200;
                repeatedLong = MessageProtos.RepeatedLongMessage.getDefaultInstance();
                bitField0 &= ~0x400;
                bytesValue = MessageProtos.BytesValueMessage.getDefaultInstance();
                bitField0 &= ~0x800;
                appInfo = Request2.AppInfo.getDefaultInstance();
                bitField0 &= ~0x1000;
                deviceInfo = Request2.DeviceInfo.getDefaultInstance();
                bitField0 &= ~0x2000;
                feedbackInfo = Request2.FeedbackInfo.getDefaultInstance();
                bitField0 &= ~0x4000;
                clientInfo = Request2.ClientInfo.getDefaultInstance();
                bitField0 &= ~0x8000;
                draft = Reply2.DraftInfo.getDefaultInstance();
                bitField0 &= ~0x10000;
                extensionInfo = Reply2.ExtensionInfo.getDefaultInstance();
                bitField0 &= ~0x20000;
                chatOptions = Blob.getDefaultInstance();
                bitField0 &= ~0x40000;
                bytesMessage = Messages.BytesMessage.getDefaultInstance();
                bitField0 &= ~0x80000;
                cursorInfo = Request2.CursorInfo.getDefaultInstance();
                bitField0 &= ~0x100000;
                accountInfo = Request2.AccountInfo.getDefaultInstance();
                bitField0 &= ~0x200000;
                contactInfo = Request2.ContactInfo.getDefaultInstance();
                bitField0 &= ~0x400000;
                groupMember = Request2.GroupMember.getDefaultInstance();
                bitField0 &= ~0x800000;
                avatar = Request2.Avatar.getDefaultInstance();
                // From bit 24 on, the masks are written as full hex constants rather than ~mask;
                // 0xfeffffff equals ~0x01000000 and clears avatar's bit, right after bit 23
                // (~0x800000) for groupMember.
                bitField0 &= 0xfeffffff;
                contactCard = Request2.ContactCard.getDefaultInstance();
                bitField0 &= 0xfdffffff;
                avatarInfo = Request2.AvatarInfo.getDefaultInstance();
                bitField0 &= 0xfbffffff;
                fileInfo = Request2.FileInfo.getDefaultInstance();
                bitField0 &= 0xf7ffffff;
                compositeMessage = ProtocolMessages.CompositeMessage.getDefaultInstance();
                bitField0 &= 0xefffffff;
                uint64Int32Nested = ProtocolMessages.UInt64Int32Nested.getDefaultInstance();
                bitField0 &= 0xdfffffff;
                uint64Data = ProtocolMessages.UInt64Data.getDefaultInstance();
                bitField0 &= 0xbfffffff;
                body = MessageProtos.Body.getDefaultInstance();
                // Bit 31 is the sign bit of an int, so 0x7fffffff clears body's flag: bitField0 =
                // 0xffffffff (-1) becomes 0x7fffffff (2147483647).
                bitField0 &= 0x7fffffff;
                counter = MessageProtos.Counter.getDefaultInstance();
                // bitField0 is now full, so counter starts the next word at bit 0 of bitField1.
                bitField1 &= ~1;
                rangeValues = MessageProto.RangeValues.getDefaultInstance();
                bitField1 &= ~2;
                countValue = MessageProto.CountValue.getDefaultInstance();
                bitField1 &= ~4;
                tagEntry = MessageProto.TagEntry.getDefaultInstance();
                bitField1 &= ~8;
                alert = MessageProto.TimingRecord.getDefaultInstance();
                bitField1 &= ~0x10;
                channel = MessageProto.MetricSnapshot.getDefaultInstance();
                bitField1 &= ~0x20;
                roomInfo = Request2.RoomInfo.getDefaultInstance();
                bitField1 &= ~0x40;
                receipt = MessageProtos.Receipt.getDefaultInstance();
                bitField1 &= ~0x80;
                readReceipt = Request2.ReadReceipt.getDefaultInstance();
                bitField1 &= ~0x100;
                forwardInfo = Request2.ForwardInfo.getDefaultInstance();
                bitField1 &= ~0x200;
                record2 = MessageProtos.Record2.getDefaultInstance();
                bitField1 &= ~0x400;
                emojiInfo = AckMessages.EmojiInfo.getDefaultInstance();
                bitField1 &= ~0x800;
                ackInfo = AckMessages.AckInfo.getDefaultInstance();
                bitField1 &= ~0x1000;
                envelope = ProtoMessages.Envelope.getDefaultInstance();
                bitField1 &= ~0x2000;
                marker = ProtoMessages.Marker.getDefaultInstance();
                bitField1 &= ~0x4000;
                mixedMessage = MessageProtos.MixedMessage.getDefaultInstance();
                bitField1 &= ~0x8000;
                uint64Int32Pair = ProtocolMessages.UInt64Int32Pair.getDefaultInstance();
                bitField1 &= ~0x10000;
                ids = ProtoMessages.Ids.getDefaultInstance();
                bitField1 &= ~0x20000;
                batch = ProtoMessages.Batch.getDefaultInstance();
                bitField1 &= ~0x40000;
                countMessage = MessageProtos.CountMessage.getDefaultInstance();
                bitField1 &= ~0x80000;
                ack2 = MessageProtos.Ack2.getDefaultInstance();
                bitField1 &= ~0x100000;
                valueSet = MessageProtos.ValueSet.getDefaultInstance();
                bitField1 &= ~0x200000;
                timeRange = MessageProtos.TimeRange.getDefaultInstance();
                bitField1 &= ~0x400000;
                timeInfo = MessageProtos.TimeInfo.getDefaultInstance();
                bitField1 &= ~0x800000;
                listRecord = MessageProtos.ListRecord.getDefaultInstance();
                bitField1 &= 0xfeffffff;
                ackRecord = MessageProtos.AckRecord.getDefaultInstance();
                bitField1 &= 0xfdffffff;
                syncRecord = MessageProtos.SyncRecord.getDefaultInstance();
                bitField1 &= 0xfbffffff;
                messageRef = MessageProtos.MessageRef.getDefaultInstance();
                bitField1 &= 0xf7ffffff;
                messageInfo = MessageProtos.MessageInfo.getDefaultInstance();
                bitField1 &= 0xefffffff;
                ack = MessageProtos.Ack.getDefaultInstance();
                bitField1 &= 0xdfffffff;
                uint64Records = MessageProtos.Uint64Records.getDefaultInstance();
                bitField1 &= 0xbfffffff;
                contentMessage = MessageProtos.ContentMessage.getDefaultInstance();
                bitField1 &= 0x7fffffff;
                uint64Values = MessageProtos.Uint64Values.getDefaultInstance();
                // uint64Values opens the third word at bit 0; bitField1 ended with contentMessage
                // at 0x7fffffff just above.
                bitField2 &= ~1;
                expireInfo = MessageProto.HistogramValues.getDefaultInstance();
                bitField2 &= ~2;
                gaugeValues = MessageProto.GaugeValues.getDefaultInstance();
                bitField2 &= ~4;
                budgetInfo = MessageProto.CounterValues.getDefaultInstance();
                bitField2 &= ~8;
                seriesValues = MessageProto.SeriesValues.getDefaultInstance();
                bitField2 &= ~0x10;
                editInfo = MessageProto.SampleRange.getDefaultInstance();
                bitField2 &= ~0x20;
                sampleValues = MessageProto.SampleValues.getDefaultInstance();
                bitField2 &= ~0x40;
                // rawBytes is the one non-message field here and resets to ByteString.EMPTY
                // instead of a default instance.
                rawBytes = ByteString.EMPTY;
                // Only bits 0 to 7 of bitField2 are cleared; any higher bits are left as they are,
                // since no field is mapped there.
                bitField2 &= ~0x80;
                return this;
            }

            /**
             * Copies by building an unchecked message from this builder and merging it into a new
             * Builder, so the copy does not share the bit words with the original and later setter
             * calls on one do not show in the other.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeRequest(buildUnchecked());
            }

            /**
             * Every setter follows this pattern: reject null, store the reference, set one bit,
             * and return this for chaining. Setting a field twice keeps the last value, and the
             * bit stays set.
             */
            public final Builder setGaugeValues(MessageProto.HistogramValues value) {
                // getClass() on a null argument throws NullPointerException before any field or
                // bit changes, so a failed call leaves the builder as it was.
                value.getClass();
                expireInfo = value;
                // Presence bit 0x2 of bitField2 belongs to the expireInfo field, the same bit
                // resetBuilder clears for it.
                bitField2 |= 2;
                return this;
            }
           /**
            * Stores into budgetInfo and sets 0x8 of bitField2.
            */
           public final Builder setField133(MessageProto.CounterValues value) {
                value.getClass();
                budgetInfo = value;
                bitField2 |= 8;
                return this;
            }
            /**
             * Stores into editInfo and sets 0x20 (bit 5) of bitField2.
             */
            public final Builder setField132(MessageProto.SampleRange value) {
                value.getClass();
                editInfo = value;
                bitField2 |= 32;
                return this;
            }
            /**
             * The parameter shadows the field, so the this. prefix is what makes the assignment
             * reach the builder's channel field.
             */
            public final Builder setMetricType(MessageProto.MetricSnapshot channel) {
                channel.getClass();
                this.channel = channel;
                // 32 is 0x20, bit 5 of bitField1, which resetBuilder clears with ~0x20 for
                // channel.
                bitField1 |= 32;
                return this;
            }
            /**
             * Same shadowing as above: this.alert is the field and alert the argument; the flag is
             * 16 (0x10) in bitField1.
             */
            public final Builder setComputedTimestamp(MessageProto.TimingRecord alert) {
                alert.getClass();
                this.alert = alert;
                bitField1 |= 16;
                return this;
            }
            /**
             * Writes gaugeValues, not alert; only the parameter is named alert here and in the
             * setters below, which write the field named in their body.
             */
            public final Builder setField139(MessageProto.GaugeValues alert) {
                alert.getClass();
                gaugeValues = alert;
                bitField2 |= 4;
                return this;
            }
            /**
             * Sets seriesValues with bit 16 (0x10) of bitField2.
             */
            public final Builder setField175(MessageProto.SeriesValues alert) {
                alert.getClass();
                seriesValues = alert;
                bitField2 |= 16;
                return this;
            }
            /**
             * Sets sampleValues with bit 64 (0x40) of bitField2.
             */
            public final Builder setExtraJson(MessageProto.SampleValues alert) {
                alert.getClass();
                sampleValues = alert;
                bitField2 |= 64;
                return this;
            }
            /**
             * Sets rangeValues with bit 0x2 of bitField1; setPlayerCount and setField154 just
             * below use 0x4 and 0x8 in the same word.
             */
            public final Builder setConsoleOutput(MessageProto.RangeValues alert) {
                alert.getClass();
                rangeValues = alert;
                bitField1 |= 2;
                return this;
            }
            public final Builder setPlayerCount(MessageProto.CountValue alert) {
                alert.getClass();
                countValue = alert;
                bitField1 |= 4;
                return this;
            }
            public final Builder setField154(MessageProto.TagEntry alert) {
                alert.getClass();
                tagEntry = alert;
                bitField1 |= 8;
                return this;
            }

            /**
             * 0x1000 in bitField1 is bit 12, the flag resetBuilder clears for ackInfo.
             */
            public final Builder setField254(AckMessages.AckInfo value) {
                value.getClass();
                ackInfo = value;
                bitField1 |= 0x00001000;
                return this;
            }

            /**
             * Stores into draft and sets 0x10000 (bit 16) of bitField0.
             */
            public final Builder setCommand(Reply2.DraftInfo value) {
                value.getClass();
                draft = value;
                bitField0 |= 0x00010000;
                return this;
            }

            /**
             * Stores into chatHeader; bit 0x10 of bitField0.
             */
            public final Builder setAccount(Reply2.ChatHeader value) {
                value.getClass();
                chatHeader = value;
                bitField0 |= 0x00000010;
                return this;
            }

            /**
             * Stores into extensionInfo; bit 0x20000 of bitField0, one above draft.
             */
            public final Builder setField24(Reply2.ExtensionInfo value) {
                value.getClass();
                extensionInfo = value;
                bitField0 |= 0x00020000;
                return this;
            }

            /**
             * Stores into roleInfo with bit 0x20; setClient below uses 0x40 for groupRuleInfo.
             */
            public final Builder setAppInfo(Reply2.RoleInfo value) {
                value.getClass();
                roleInfo = value;
                bitField0 |= 0x00000020;
                return this;
            }

            public final Builder setClient(Reply2.GroupRuleInfo value) {
                value.getClass();
                groupRuleInfo = value;
                bitField0 |= 0x00000040;
                return this;
            }

            /**
             * Stores into ack; 0x20000000 is bit 29 of bitField1, matching the 0xdfffffff mask in
             * resetBuilder.
             */
            public final Builder setAck(MessageProtos.Ack value) {
                value.getClass();
                ack = value;
                // 0xdfffffff is exactly ~0x20000000, so this set and that clear touch the same
                // single bit.
                bitField1 |= 0x20000000;
                return this;
            }

            /**
             * uint64Records uses bit 30 (0x40000000) of bitField1.
             */
            public final Builder setPackList(MessageProtos.Uint64Records value) {
                value.getClass();
                uint64Records = value;
                bitField1 |= 0x40000000;
                return this;
            }

            /**
             * valueSet uses bit 21 (0x200000) of bitField1.
             */
            public final Builder setPackUidSet(MessageProtos.ValueSet value) {
                value.getClass();
                valueSet = value;
                bitField1 |= 0x00200000;
                return this;
            }

            /**
             * repeatedLong uses bit 10 (0x400) of bitField0.
             */
            public final Builder setPhone(MessageProtos.RepeatedLongMessage value) {
                value.getClass();
                repeatedLong = value;
                bitField0 |= 0x00000400;
                return this;
            }

            /**
             * uint64Values is the only field on bit 0 of bitField2; from bitField2 = 0x40 this
             * gives 0x41.
             */
            public final Builder setTemplate(MessageProtos.Uint64Values value) {
                value.getClass();
                uint64Values = value;
                bitField2 |= 0x00000001;
                return this;
            }

            /**
             * counter takes bit 0 of bitField1, the first flag in that word.
             */
            public final Builder setAction(MessageProtos.Counter value) {
                value.getClass();
                counter = value;
                bitField1 |= 0x00000001;
                return this;
            }

            /**
             * timestamp uses bit 8 (0x100) of bitField0.
             */
            public final Builder setGender(MessageProtos.Timestamp value) {
                value.getClass();
                timestamp = value;
                bitField0 |= 0x00000100;
                return this;
            }
            
            /**
             * record2 uses bit 10 (0x400) of bitField1; the same mask value in bitField0 belongs
             * to repeatedLong, so the word matters as much as the mask.
             */
            public final Builder setRemoveFromTeamMsg(MessageProtos.Record2 value) {
                value.getClass();
                record2 = value;
                bitField1 |= 0x00000400;
                return this;
            }

            /**
             * timeRange uses bit 22 (0x400000) of bitField1, and setField107 below uses bit 23 for
             * timeInfo.
             */
            public final Builder setPackAesKey(MessageProtos.TimeRange value) {
                value.getClass();
                timeRange = value;
                bitField1 |= 0x00400000;
                return this;
            }

            public final Builder setField107(MessageProtos.TimeInfo value) {
                value.getClass();
                timeInfo = value;
                bitField1 |= 0x00800000;
                return this;
            }

            /**
             * ackRecord uses 0x02000000, cleared in resetBuilder with 0xfdffffff.
             */
            public final Builder setChargingStation(MessageProtos.AckRecord value) {
                value.getClass();
                ackRecord = value;
                bitField1 |= 0x02000000;
                return this;
            }

            /**
             * syncRecord uses 0x04000000, matched by the 0xfbffffff clear.
             */
            public final Builder setConcentrator(MessageProtos.SyncRecord value) {
                value.getClass();
                syncRecord = value;
                bitField1 |= 0x04000000;
            
                return this;
            }

            /**
             * messageRef uses 0x08000000, matched by 0xf7ffffff.
             */
            public final Builder setTrailer(MessageProtos.MessageRef value) {
                value.getClass();
                messageRef = value;
                bitField1 |= 0x08000000;
                return this;
            }

            /**
             * messageInfo uses 0x10000000, matched by 0xefffffff.
             */
            public final Builder setContentInfo(MessageProtos.MessageInfo value) {
                value.getClass();
                messageInfo = value;
                bitField1 |= 0x10000000;
                return this;
            }

            /**
             * bytesValue uses bit 11 (0x800) of bitField0.
             */
            public final Builder setContent(MessageProtos.BytesValueMessage value) {
                value.getClass();
                bytesValue = value;
                bitField0 |= 0x00000800;
                return this;
            }

            /**
             * ack2 uses bit 20 (0x100000) of bitField1.
             */
            public final Builder setReadSet(MessageProtos.Ack2 value) {
                value.getClass();
                ack2 = value;
                bitField1 |= 0x00100000;
                return this;
            }

            /**
             * errorInfo uses bit 9 (0x200) of bitField0, and setDeviceInfo3 below uses bit 7 for
             * payloadData.
             */
            public final Builder setDeviceInfo2(MessageProtos.Error value) {
                value.getClass();
                errorInfo = value;
                bitField0 |= 0x00000200;
                return this;
            }

            public final Builder setDeviceInfo3(MessageProtos.Payload value) {
                value.getClass();
                payloadData = value;
                bitField0 |= 0x00000080;
                return this;
            }

            /**
             * contentMessage takes the sign bit of bitField1, so after this call bitField1 reads
             * as negative.
             */
            public final Builder setField74(MessageProtos.ContentMessage value) {
                value.getClass();
                contentMessage = value;
                bitField1 |= 0x80000000;
                return this;
            }

            /**
             * body takes bit 31 of bitField0.
             */
            public final Builder setField110(MessageProtos.Body value) {
                value.getClass();
                body = value;
                // From bitField0 = 0 this gives 0x80000000, which is -2147483648 as an int, so
                // presence tests must mask the bit and compare to zero, not check for a positive
                // word.
                bitField0 |= 0x80000000;
                return this;
            }

            /**
             * receipt uses bit 7 (0x80) of bitField1.
             */
            public final Builder setField42(MessageProtos.Receipt value) {
                value.getClass();
                receipt = value;
                bitField1 |= 0x00000080;
                return this;
            }

            /**
             * listRecord uses 0x01000000 of bitField1, cleared by 0xfeffffff.
             */
            public final Builder setListRecord(MessageProtos.ListRecord value) {
                value.getClass();
                listRecord = value;
                bitField1 |= 0x01000000;
                return this;
            }

            /**
             * mixedMessage uses bit 15 (0x8000) of bitField1.
             */
            public final Builder setMixedMessage(MessageProtos.MixedMessage value) {
                value.getClass();
                mixedMessage = value;
                bitField1 |= 0x00008000;
                return this;
            }

            /**
             * countMessage uses bit 19 of bitField1; like every setter it replaces the whole
             * reference and does not merge into a value that is already there.
             */
            public final Builder setField85(MessageProtos.CountMessage value) {
                value.getClass();
                countMessage = value;
                // 0x80000 is bit 19, which resetBuilder clears with ~0x80000 for countMessage.
                bitField1 |= 0x00080000;
                return this;
            }
        }

      
    }

}
