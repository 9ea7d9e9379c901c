/*
 * Defines three protocol-buffer lite message types with their builders: Record (five optional
 * scalar and bytes fields plus a nested IntList), Blob (an int and a bytes payload) and IntList (a
 * repeated int32). Data enters a builder through setters, merges or mergeFrom on a
 * CodedInputStream, and buildPartial copies it into an immutable message together with a presence
 * bit mask. writeTo and getSerializedSize then emit only the fields whose bits are set, in
 * field-number order. Each message class keeps one shared default instance, filled in a static
 * block, that stands for "empty" and lets merges return early.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested static types; nothing here carries instance state of its own.
 */
public final class Notify {

    /**
     * Marker interfaces with no methods of their own; they only tie the message and builder
     * classes to MessageLiteOrBuilder.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {}

    public interface ChatProtoOrBuilder extends MessageLiteOrBuilder {}

    public interface ExtensionOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Immutable message with six optional fields, each tracked by one bit of bitField so that an
     * explicit zero can be told apart from an absent field.
     */
    public static final class Record extends
            GeneratedMessageLite implements
            ExtensionOrBuilder {
        // Use Record.newBuilder() to construct.
        private Record(RecordBuilder builder) {
            super(builder);
        }
        private Record() {}

        /**
         * Created with the no-argument constructor and completed by the static block below, so its
         * bitField stays 0 and every has method on it returns false.
         */
        private static final Record defaultInstance = new Record();
        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        public Record getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence mask: bit 0x01 is index, 0x02 size, 0x04 timestamp, 0x08 data, 0x10 meta and
         * 0x20 flags. It is assigned only in buildPartial, so a built message never changes which
         * fields it reports.
         */
        private int bitField;
        private int index_;
        /**
         * <code>optional int32 index = 1;</code>
         */
        public boolean hasIndex() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 index = 1;</code>
         */
        public int getIndex() {
            // Returns 0 when the field is absent, the same as an explicitly set 0, so callers that
            // need to tell the two apart must check hasIndex.
            return index_;
        }

        private int size_;
        /**
         * <code>optional int32 size = 2;</code>
         */
        public boolean hasSize() {
            return ((bitField & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int32 size = 2;</code>
         */
        public int getSize() {
            return size_;
        }

        private long timestamp_;
        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        public boolean hasTimestamp() {
            return ((bitField & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional int64 timestamp = 3;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        private ByteString data_;
        /**
         * <code>optional bytes data = 4;</code>
         */
        public boolean hasData() {
            return ((bitField & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bytes data = 4;</code>
         */
        public ByteString getData() {
            // On the default instance this is ByteString.EMPTY rather than null, because the
            // static block assigns it.
            return data_;
        }

        private IntList meta_;
        /**
         * <code>optional .Notify.IntList meta = 5;</code>
         */
        public boolean hasMeta() {
            return ((bitField & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional .Notify.IntList meta = 5;</code>
         */
        public IntList getMeta() {
            // On the default instance this is IntList's own default instance, which has an empty
            // values list.
            return meta_;
        }

        private int flags_;
        /**
         * <code>optional int32 flags = 6;</code>
         */
        public boolean hasFlags() {
            return ((bitField & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional int32 flags = 6;</code>
         */
        public int getFlags() {
            return flags_;
        }

        static {
            // Fills the shared default instance so that its getters return zeros, an empty
            // ByteString and an empty IntList instead of null. This runs after the field
            // initializer on the line that creates defaultInstance.
            defaultInstance.index_ = 0;
            defaultInstance.size_ = 0;
            defaultInstance.timestamp_ = 0L;
            defaultInstance.data_ = ByteString.EMPTY;
            defaultInstance.meta_ = IntList.getDefaultInstance();
            defaultInstance.flags_ = 0;
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always succeeds and caches 1.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before any bytes are written, so later size lookups
            // reuse the cached value.
            getSerializedSize();
            // Fields are written in ascending field-number order, and only when their presence bit
            // is set; a set field holding 0 is still written.
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, index_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, size_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, timestamp_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, data_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                // writeMessage emits tag 5, then a length prefix taken from meta_'s serialized
                // size, then the nested bytes.
                output.writeMessage(5, meta_);
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, flags_);
            }
        }

        /**
         * -1 means not yet computed. The cache stays valid because fields are assigned only in
         * buildPartial, before the message is returned.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                // Each term counts one tag byte plus the varint. For example, index 5 costs 1 + 1
                // = 2 bytes, while a negative int32 is sign-extended and costs 1 + 10 = 11 bytes.
                size += CodedOutputStream
                        .computeInt32Size(1, index_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, size_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(3, timestamp_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                // Bytes fields cost a tag, a varint length and the data itself, so a 3-byte data_
                // adds 1 + 1 + 3 = 5.
                size += CodedOutputStream
                        .computeBytesSize(4, data_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(5, meta_);
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, flags_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Passes Java serialization replacement to GeneratedMessageLite unchanged.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }


        public static RecordBuilder newBuilder() { return RecordBuilder.create(); }
        public RecordBuilder newBuilderForType() { return newBuilder(); }
        /**
         * Builds a copy by merging the prototype into a fresh builder, so only the prototype's
         * present fields are carried over.
         */
        public static RecordBuilder newBuilder(Record prototype) {
            return newBuilder().mergeRecord(prototype);
        }
        public RecordBuilder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of Record. It keeps its own copy of each field and a bitField with
         * the same bit layout as the message.
         */
        public static final class RecordBuilder extends
                GeneratedMessageLite.Builder<
                        Record, RecordBuilder> implements
                ExtensionOrBuilder {
            private int bitField;
            private int index_;
            private int size_;
            private long timestamp_;
            private int flags_;
            /**
             * Starts data_ and meta_ at defaults instead of null, so buildPartial never stores
             * null into a message even if their setters are never called.
             */
            private ByteString data_ = ByteString.EMPTY;
            private IntList meta_ = IntList.getDefaultInstance();

            // Construct using Notify.Record.newBuilder()
            private RecordBuilder() {}

            private static RecordBuilder create() {
                return new RecordBuilder();
            }

            /**
             * Resets every value and clears the presence bits: ~0x07 drops index, size and
             * timestamp, ~0x08 drops data, and ~0x30 drops meta and flags.
             */
            public RecordBuilder clear() {
                super.clear();
                index_ = 0;
                size_ = 0;
                timestamp_ = 0L;
                bitField = (bitField & ~0x00000007);
                data_ = ByteString.EMPTY;
                bitField = (bitField & ~0x00000008);
                meta_ = IntList.getDefaultInstance();
                flags_ = 0;
                bitField = (bitField & ~0x00000030);
                return this;
            }

            /**
             * Takes a snapshot with buildPartial and merges it into a new builder. The new builder
             * therefore starts with the same present fields, and the data and meta objects are
             * shared rather than deep-copied.
             */
            public RecordBuilder clone() {
                return RecordBuilder.create().mergeRecord(buildPartial());
            }

            public Record getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for Record, so this never throws in practice.
             */
            public Record build() {
                Record result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value into the result whether or not it is present, but transfers
             * presence bits one by one. The builder stays usable afterwards, and later setter
             * calls do not alter the message already returned.
             */
            public Record buildPartial() {
                Record result = new Record(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.index_ = index_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.size_ = size_;
                if (((from_bitField & 0x00000004) == 0x00000004)) {
                    to_bitField |= 0x00000004;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField & 0x00000008) == 0x00000008)) {
                    to_bitField |= 0x00000008;
                }
                result.data_ = data_;
                if (((from_bitField & 0x00000010) == 0x00000010)) {
                    to_bitField |= 0x00000010;
                }
                result.meta_ = meta_;
                if (((from_bitField & 0x00000020) == 0x00000020)) {
                    to_bitField |= 0x00000020;
                }
                result.flags_ = flags_;
                result.bitField = to_bitField;
                return result;
            }

            public RecordBuilder mergeFrom(Record other) {
                return mergeRecord(other);
            }

            /**
             * Scalar and bytes fields present in other overwrite the builder's values. meta is
             * merged instead of replaced. Passing the default instance returns at once, since it
             * has no present fields.
             */
            public RecordBuilder mergeRecord(Record other) {
                if (other == Record.getDefaultInstance()) return this;
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                if (other.hasMeta()) {
                    IntList value = other.getMeta();
                    // Merges into meta_ only when it is both present and not the shared default.
                    // For example, builder meta [1, 2] merged with other meta [3] gives [1, 2, 3];
                    // an absent builder meta simply takes other's list.
                    if (((bitField & 0x00000010) == 0x00000010) &&
                            meta_ != IntList.getDefaultInstance()) {
                        meta_ =
                                IntList.newBuilder(meta_).mergeIntList(value).buildPartial();
                    } else {
                        meta_ = value;
                    }
                    bitField |= 0x00000010;
                }
                if (other.hasFlags()) {
                    setFlags(other.getFlags());
                }
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag/value pairs until the end of input. A tag is field number << 3 | wire
             * type. A scalar field seen twice keeps its last value, while repeated meta entries
             * are merged together.
             */
            public RecordBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the merge.
                        case 0:
                            return this;
                        default: {
                            // Unrecognised tags go to parseUnknownField. A false result means the
                            // tag ended the current group, so parsing stops there. The position of
                            // default within the switch has no effect on which case matches.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // 8 = 1 << 3 | 0, field 1 as a varint; 16, 24 and 48 follow the same rule
                        // for fields 2, 3 and 6.
                        case 8: {
                            bitField |= 0x00000001;
                            index_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField |= 0x00000002;
                            size_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField |= 0x00000004;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // 34 = 4 << 3 | 2, field 4 as a length-delimited value.
                        case 34: {
                            bitField |= 0x00000008;
                            data_ = input.readBytes();
                            break;
                        }
                        // 42 = 5 << 3 | 2, the nested IntList. An already-present meta_ is seeded
                        // into the sub-builder first, so the list from a second occurrence is
                        // appended to it.
                        case 42: {
                            IntList.IntListBuilder subBuilder = IntList.newBuilder();
                            if (((bitField & 0x00000010) == 0x00000010)) {
                                subBuilder.mergeIntList(meta_);
                            }
                            // readMessage reads the length prefix and merges just those bytes into
                            // subBuilder.
                            input.readMessage(subBuilder, extensionRegistry);
                            meta_ = subBuilder.buildPartial();
                            bitField |= 0x00000010;
                            break;
                        }
                        case 48: {
                            bitField |= 0x00000020;
                            flags_ = input.readInt32();
                            break;
                        }
                    }
                }
            }


            /**
             * <code>optional int32 index = 1;</code>
             */
            public RecordBuilder setIndex(int value) {
                bitField |= 0x00000001;
                index_ = value;

                return this;
            }

            /**
             * <code>optional int32 size = 2;</code>
             */
            public RecordBuilder setSize(int value) {
                bitField |= 0x00000002;
                size_ = value;

                return this;
            }

            /**
             * <code>optional int64 timestamp = 3;</code>
             */
            public RecordBuilder setTimestamp(long value) {
                bitField |= 0x00000004;
                timestamp_ = value;

                return this;
            }

            /**
             * <code>optional bytes data = 4;</code>
             */
            public RecordBuilder setData(ByteString value) {
                // Rejects null so that data_ and a built message's getData never hold null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000008;
                data_ = value;

                return this;
            }

            /**
             * <code>optional int32 flags = 6;</code>
             */
            public RecordBuilder setFlags(int value) {
                bitField |= 0x00000020;
                flags_ = value;

                return this;
            }
        }
    }

    /**
     * Message with an optional int32 kind and an optional bytes payload. Presence bit 0x01 marks
     * kind and 0x02 marks payload.
     */
    public static final class Blob extends
            GeneratedMessageLite implements
            EventOrBuilder {
        // Use Blob.newBuilder() to construct.
        private Blob(BlobBuilder builder) {
            super(builder);
        }
        private Blob() {}

        private static final Blob defaultInstance = new Blob();
        public static Blob getDefaultInstance() {
            return defaultInstance;
        }

        public Blob getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField;
        private int kind_;
        /**
         * <code>optional int32 kind = 1;</code>
         */
        public boolean hasKind() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 kind = 1;</code>
         */
        public int getKind() {
            return kind_;
        }

        /**
         * Holds ByteString.EMPTY on the default instance; check hasPayload to tell an absent
         * payload from an empty one.
         */
        private ByteString payload_;
        /**
         * <code>optional bytes payload = 2;</code>
         */
        public boolean hasPayload() {
            return ((bitField & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional bytes payload = 2;</code>
         */
        public ByteString getPayload() {
            return payload_;
        }

        static {
            // Gives the default instance zero and empty values so its getters never return null.
            defaultInstance.kind_ = 0;
            defaultInstance.payload_ = ByteString.EMPTY;
        }
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Primes the size cache, then writes kind before payload, each only when its bit is
            // set.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, kind_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, payload_);
            }
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, kind_);
            }
            // For example, a 4-byte payload adds 1 tag byte + 1 length byte + 4 = 6.
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }


        public static BlobBuilder newBuilder() { return BlobBuilder.create(); }
        public BlobBuilder newBuilderForType() { return newBuilder(); }
        public static BlobBuilder newBuilder(Blob prototype) {
            return newBuilder().mergeBlob(prototype);
        }
        public BlobBuilder toBuilder() { return newBuilder(this); }

        public static final class BlobBuilder extends
                GeneratedMessageLite.Builder<
                        Blob, BlobBuilder> implements
                EventOrBuilder {
            private int bitField;
            private int kind_;
            private ByteString payload_ = ByteString.EMPTY;

            // Construct using Notify.Blob.newBuilder()
            private BlobBuilder() {}

            private static BlobBuilder create() {
                return new BlobBuilder();
            }

            /**
             * Resets each field to its default and clears its presence bit.
             */
            public BlobBuilder clear() {
                super.clear();
                kind_ = 0;
                bitField = (bitField & ~0x00000001);
                payload_ = ByteString.EMPTY;
                bitField = (bitField & ~0x00000002);
                return this;
            }

            public BlobBuilder clone() {
                return BlobBuilder.create().mergeBlob(buildPartial());
            }

            public Blob getDefaultInstanceForType() {
                return Blob.getDefaultInstance();
            }

            public Blob build() {
                Blob result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Transfers the bits 0x01 and 0x02 and copies both values; the result does not follow
             * later builder changes.
             */
            public Blob buildPartial() {
                Blob result = new Blob(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.kind_ = kind_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.payload_ = payload_;
                result.bitField = to_bitField;
                return result;
            }

            public BlobBuilder mergeFrom(Blob other) {
                return mergeBlob(other);
            }

            /**
             * Both fields simply overwrite the builder's values when present in other; there is no
             * nested field to merge.
             */
            public BlobBuilder mergeBlob(Blob other) {
                if (other == Blob.getDefaultInstance()) return this;
                if (other.hasKind()) {
                    int value = other.getKind();
                    bitField |= 0x00000001;
                    kind_ = value;
                }
                if (other.hasPayload()) {
                    ByteString value = other.getPayload();
                    // Keeps the invariant that payload_ is never null, matching the builder
                    // field's EMPTY initial value.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField |= 0x00000002;
                    payload_ = value;
                }
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            /**
             * Same read loop as Record: tag 0 ends the input, and a false result from
             * parseUnknownField ends a group.
             */
            public BlobBuilder mergeFrom(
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
                            bitField |= 0x00000001;
                            kind_ = input.readInt32();
                            break;
                        }
                        // 18 = 2 << 3 | 2, the length-delimited payload.
                        case 18: {
                            bitField |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        }
                    }
                }
            }
        }
    }

    public interface EventOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message holding a repeated int32. Repeated fields have no presence bits, so an empty list
     * stands for absence.
     */
    public static final class IntList extends
            GeneratedMessageLite implements
            HeaderOrBuilder {
        // Use IntList.newBuilder() to construct.
        private IntList(IntListBuilder builder) {
            super(builder);
        }
        private IntList() {}

        private static final IntList defaultInstance = new IntList();
        public static IntList getDefaultInstance() {
            return defaultInstance;
        }

        public IntList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * In a built message this is either an unmodifiable list, an emptyList, or a list shared
         * from another built IntList; it is never the builder's live ArrayList.
         */
        private List<Integer> values_;
        /**
         * <code>repeated int32 values = 1;</code>
         */
        public int getValuesCount() {
            return values_.size();
        }
        /**
         * <code>repeated int32 values = 1;</code>
         */
        public int getFirstValue() {
            // Reads element 0 directly, so it throws IndexOutOfBoundsException on an empty list;
            // check getValuesCount first.
            return values_.get(0);
        }

        static {
            defaultInstance.values_ = Collections.emptyList();
        }
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Writes each element as its own tag-8 varint (unpacked), even though the parser also
            // accepts the packed form.
            for (int i = 0; i < values_.size(); i++) {
                output.writeInt32(1, values_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                // Unpacked size is the varint bytes plus one tag byte per element. For example,
                // [1, 300] gives 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in all.
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(values_.get(i));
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


        public static IntListBuilder newBuilder() { return IntListBuilder.create(); }
        public IntListBuilder newBuilderForType() { return newBuilder(); }
        public static IntListBuilder newBuilder(IntList prototype) {
            // Copies the prototype by merging it into an empty builder, which ends up sharing the
            // prototype's unmodifiable list.
            return newBuilder().mergeIntList(prototype);
        }
        public IntListBuilder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of IntList that uses copy-on-write for its list. Its fields are
         * declared at the end of the class.
         */
        public static final class IntListBuilder extends
                GeneratedMessageLite.Builder<
                        IntList, IntListBuilder> implements
                HeaderOrBuilder {
            // Construct using Notify.IntList.newBuilder()
            private IntListBuilder() {}

            private static IntListBuilder create() {
                return new IntListBuilder();
            }

            /**
             * Drops the list back to the shared empty list and clears the owned-list bit, so the
             * next add makes a fresh ArrayList.
             */
            public IntListBuilder clear() {
                super.clear();
                values_ = Collections.emptyList();
                bitField = (bitField & ~0x00000001);
                return this;
            }

            public IntListBuilder clone() {
                return IntListBuilder.create().mergeIntList(buildPartial());
            }

            public IntList getDefaultInstanceForType() {
                return IntList.getDefaultInstance();
            }

            public IntList build() {
                IntList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * When the builder owns a mutable list, wraps it as unmodifiable and clears the owned
             * bit. Any later add then copies it first, so the returned message's list cannot
             * change through this builder.
             */
            public IntList buildPartial() {
                IntList result = new IntList(this);
                if (((bitField & 0x00000001) == 0x00000001)) {
                    values_ = Collections.unmodifiableList(values_);
                    bitField = (bitField & ~0x00000001);
                }
                result.values_ = values_;
                return result;
            }

            public IntListBuilder mergeFrom(IntList other) {
                return mergeIntList(other);
            }

            /**
             * Appends other's values after the builder's current values. The default instance is
             * skipped by identity, and an empty other changes nothing.
             */
            public IntListBuilder mergeIntList(IntList other) {
                if (other == IntList.getDefaultInstance()) return this;
                if (!other.values_.isEmpty()) {
                    // When the builder is empty, it shares other's list instead of copying it.
                    // Clearing the owned bit forces a copy before any later mutation.
                    if (values_.isEmpty()) {
                        values_ = other.values_;
                        bitField = (bitField & ~0x00000001);
                    } else {
                        // Copies a list the builder does not own into a new ArrayList before
                        // appending, so lists shared with built messages are never modified.
                        if (!((bitField & 0x00000001) == 0x00000001)) {
                            values_ = new ArrayList<Integer>(values_);
                            bitField |= 0x00000001;
                        }
                        values_.addAll(other.values_);
                    }
                }
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public IntListBuilder mergeFrom(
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
                        // 8 = 1 << 3 | 0, one unpacked element.
                        case 8: {
                            ensureValuesIsMutable();
                            values_.add(input.readInt32());
                            break;
                        }
                        // 10 = 1 << 3 | 2, a packed run of varints.
                        case 10: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            // Restricts reading to the packed run's length. For example, a length
                            // of 3 followed by bytes 01 AC 02 yields the values 1 and 300, after
                            // which getBytesUntilLimit reaches 0.
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                ensureValuesIsMutable();
                                values_.add(value);
                            }
                            // Restores the enclosing limit so that parsing continues past the
                            // packed run.
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }

            /**
             * Bit 0x01 set means values_ is an ArrayList created and owned by this builder and may
             * be modified in place.
             */
            private int bitField;

            /**
             * Starts as the shared immutable empty list; it is replaced with a mutable copy only
             * when first modified.
             */
            private List<Integer> values_ = Collections.emptyList();
            /**
             * Copy-on-write guard: copies the current contents into a new ArrayList once, then
             * marks it as owned so later adds go straight to it.
             */
            private void ensureValuesIsMutable() {
                if (!((bitField & 0x00000001) == 0x00000001)) {
                    values_ = new ArrayList<Integer>(values_);
                    bitField |= 0x00000001;
                }
            }
        }
    }

    /**
     * Marker interface with no methods; IntList and its builder implement it.
     */
    public interface HeaderOrBuilder extends MessageLiteOrBuilder {}
}
