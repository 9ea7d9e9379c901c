package cn.zensaro.biz.proto;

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

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Immutable message with an optional uint64 at field 1 and a repeated uint64 at field 2. Bit 0
     * of bitField records whether seqNo was set, so a set zero can be told from an unset one.
     */
    public static final class Ack2 extends
            GeneratedMessageLite implements AckOrBuilder2 {
        /**
         * The builder's list is shared into the message, not copied. buildInternal first freezes
         * it so later builder edits cannot reach a built message.
         */
        private Ack2(IdListBuilder builder) {
            super(builder);
        }
        private Ack2() {
        }

        /**
         * The shared default instance. mergeFromMessage compares against it by reference and skips
         * it, so it must never gain set fields.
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

        private int bitField;
        private long seqNo;
        // repeated uint64 values = 2;
        private List<Long> values_;

        public final boolean hasSeqNo() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public final long getSeqNo() {
            return seqNo;
        }

        /**
         * -1 means not yet computed. There are no required fields, so the cached answer is always
         * 1 (true).
         */
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // The size is computed before writing so the memoized size is set. writeTo emits the
            // same bytes getSerializedSize counted, and the two must stay in step if fields
            // change.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
            // The repeated field is written unpacked, one tag per element, in list order. An empty
            // list writes nothing.
            for (int i = 0; i < values_.size(); i++) {
                output.writeUInt64(2, values_.get(i));
            }
        }

        /**
         * -1 means not yet computed. The message is never changed after build, so the cached size
         * stays valid.
         */
        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, seqNo);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                // Every value of field 2 is written with its own one-byte tag (field 2, varint
                // type: (2 << 3) | 0 = 16), so the size adds one byte per element. For values [1,
                // 300], the data takes 1 + 2 = 3 bytes, the tags 2 more, 5 in all.
                size += 1 * values_.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static IdListBuilder newBuilder() { return new IdListBuilder(); }
        public IdListBuilder newBuilderForType() { return new IdListBuilder(); }
        public static IdListBuilder newBuilderFrom(Ack2 prototype) {
            return new IdListBuilder().mergeFromMessage(prototype);
        }
        public IdListBuilder toBuilder() { return newBuilderFrom(this); }

        public static final class IdListBuilder extends
                GeneratedMessageLite.Builder implements AckOrBuilder2 {
            private int bitField;

            private IdListBuilder() {
            }

            /**
             * Reads tags until end of input (tag 0) or an end-group tag that parseUnknownField
             * declines. Tag 8 is field 1 varint, 16 is field 2 as one varint, 18 is field 2 packed
             * ((2 << 3) | 2). Both encodings of field 2 append to the same list, so mixed input
             * merges in arrival order.
             */
            private IdListBuilder parseFromStream(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while(true) {
                    int tag;

                    switch(tag = input.readTag()) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.seqNo = input.readUInt64();
                            break;
                        case 16:
                            this.ensureValuesMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // The packed length bounds reading. pushLimit makes readUInt64 stop at the
                        // packed block's end, and popLimit restores the outer limit. The order
                        // must stay push, read, pop, or later fields would be cut off or misread.
                        case 18:
                            // packed encoding of the repeated field
                            int limit = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                this.ensureValuesMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            input.popLimit(limit);
                            break;
                        // Unknown fields are skipped rather than failing the parse, so newer
                        // senders with extra fields still decode.
                        default:
                            if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clearing a field also clears its bit, so has-checks report unset after a reset. Bit
             * 1 here tracks list ownership, not field presence.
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
             * Copies by building a snapshot and merging it. buildInternal freezes the current
             * list, so both builders then share an unmodifiable list until one of them writes.
             */
            private IdListBuilder cloneBuilder() {
                return new IdListBuilder().mergeFromMessage(buildInternal());
            }

            private long seqNo;

            public IdListBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            // repeated uint64 values = 2;
            private List<Long> values_ = java.util.Collections.emptyList();
            /**
             * Bit 1 means values_ is this builder's own ArrayList. Without it the list may be the
             * empty list or one shared with a built message, so it is copied before any add. Every
             * mutation must call this first.
             */
            private void ensureValuesMutable() {
                if (!((bitField & 0x00000002) == 0x00000002)) {
                    values_ = new java.util.ArrayList<Long>(values_);
                    bitField |= 0x00000002;
                }
            }

            public IdListBuilder mergeFromMessage(Ack2 other) {
                if(other == Ack2.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasSeqNo()) {
                        this.setSeqNo(other.getSeqNo());
                    }

                    // An empty source list changes nothing. If this list is empty, the other list
                    // is shared without copying and the ownership bit is cleared, so a later add
                    // copies it first.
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
             * Appends to any values already present, never replacing them.
             */
            public IdListBuilder addAllValues(Iterable<? extends Long> values) {
                this.ensureValuesMutable();
                addAll(values, this.values_);
                return this;
            }

            /**
             * Every state is initialized here, so this never throws in practice. The check only
             * keeps the build contract.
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
             * Only the presence bit for seqNo moves to the message. The list-ownership bit stays a
             * builder concern. Freezing the list and clearing bit 1 means the next builder write
             * copies, so the built message stays immutable.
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
     * Message with only an optional uint64 at field 1. Bit 0 of bitField marks whether it was set.
     */
    public static final class CountMessage extends GeneratedMessageLite
            implements HeaderOrBuilder {
        private CountMessage(CountBuilder builder) {
            super(builder);
        }
        private CountMessage() {
        }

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
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public final long getSeqNo() {
            return seqNo;
        }

        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
        }

        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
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


        public static final class CountBuilder extends
                GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bitField;

            private CountBuilder() {
            }

            /**
             * Tag 8 is field 1 as a varint. Tag 0 ends input. Anything else is skipped as unknown.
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
                        default:
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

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

            public CountBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            /**
             * Only a set seqNo overwrites. An unset one in the source keeps this builder's value.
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
     * Message with an optional uint64 (field 1), an optional bool (field 2) and a repeated uint64
     * (field 3). Bits 0 and 1 of bitField are presence flags.
     */
    public static final class MixedMessage extends GeneratedMessageLite
            implements MixedOrBuilder {
        private MixedMessage(MixedBuilder builder) {
            super(builder);
        }
        private MixedMessage() {
        }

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
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public final boolean getFlag() {
            return flag;
        }

        // repeated uint64 values = 3;
        private java.util.List<Long> values_;

        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, seqNo);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeBool(2, flag);
            }
            for (int i = 0; i < values_.size(); i++) {
                output.writeUInt64(3, values_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, seqNo);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBoolSize(2, flag);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                // Each field-3 element has a one-byte tag ((3 << 3) | 0 = 24), so one byte is
                // added per element on top of the varint data.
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

        public static final class MixedBuilder extends
                GeneratedMessageLite.Builder implements MixedOrBuilder {
            private int bitField;

            private MixedBuilder() {
            }

            /**
             * Tag 8 reads seqNo, 16 reads flag, 24 reads one value of field 3, and 26 reads a
             * packed block of field 3. Both forms append to one list.
             */
            private MixedBuilder parseFromStream(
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
                        case 16:
                            this.bitField |= 2;
                            this.flag = input.readBool();
                            break;
                        case 24:
                            this.ensureValuesMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Reading stays within the packed length, and the outer limit is restored
                        // afterward. An empty block adds nothing.
                        case 26:
                            // packed encoding of the repeated field
                            int limit = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                this.ensureValuesMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            input.popLimit(limit);
                            break;
                        default:
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            /**
             * Bit 2 here is list ownership, not presence. Clearing it with the empty list makes
             * the next add copy.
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

            public MixedBuilder setSeqNo(long value) {
                bitField |= 0x00000001;
                seqNo = value;

                return this;
            }

            private boolean flag;

            public MixedBuilder setFlag(boolean value) {
                bitField |= 0x00000002;
                flag = value;

                return this;
            }

            // repeated uint64 values = 3;
            private List<Long> values_ = java.util.Collections.emptyList();
            /**
             * Bit 2 marks values_ as this builder's own mutable list. Without it the list may be
             * shared with a built message or be the empty list, so it is copied first.
             */
            private void ensureValuesMutable() {
                if (!((bitField & 0x00000004) == 0x00000004)) {
                    values_ = new java.util.ArrayList<Long>(values_);
                    bitField |= 0x00000004;
                }
            }

            public MixedBuilder mergeFromMessage(MixedMessage other) {
                if(other == MixedMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasSeqNo()) {
                        this.setSeqNo(other.getSeqNo());
                    }

                    // Only a flag that was set is copied, so an explicit false still overrides,
                    // while an unset flag leaves this builder's value alone.
                    if(other.hasFlag()) {
                        this.setFlag(other.getFlag());
                    }

                    // Same sharing rule as for Ack2. The other list is taken as is when this one
                    // is empty, and the ownership bit is cleared so edits copy first.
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
             * Presence bits 0 and 1 carry over. The list is frozen and ownership dropped, so the
             * builder cannot change the message it returned.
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


}
