/*
 * Holds four protobuf-lite message types: TokenMessage and BytesMessage each carry one bytes
 * field, ComplexMessage carries four optional scalars plus a repeated list of StatsInfo, and
 * StatsInfo carries six numeric and boolean fields. Constructors are private, so non-default
 * instances come only from each type's Builder. Data enters a builder through setters, through
 * mergeFrom from another message, or through mergeFrom(CodedInputStream), which dispatches on wire
 * tags. It leaves through buildPartial, which copies the builder's fields and presence bits into a
 * new message. Each message records set fields in an int bitField, and writeTo and
 * getSerializedSize emit only those fields, caching the size after the first computation.
 */
package cn.zensaro.biz.proto;

/**
 * The message types are static nested classes of this one holder, so they can refer to each other
 * by short name, as ComplexMessage does to StatsInfo.
 */
public final class Messages {
    /**
     * Immutable message with one optional bytes field, token, at field number 1; instances come
     * from Builder.buildPartial or the shared default instance.
     */
    public static final class TokenMessage extends
            cn.zensaro.support.google.protobuf.GeneratedMessageLite
            implements TokenMessageOrBuilder {
        /**
         * Used only by Builder.buildPartial, which fills token_ and bitField right after this call
         * returns.
         */
        private TokenMessage(Builder builder) {
            super(builder);
        }
        /**
         * Used only by the static initializer at the end of this class, which then calls
         * initFields on the new object.
         */
        private TokenMessage() {}

        /**
         * Assigned once at class load. Every getDefaultInstance call returns this same object, and
         * mergeFrom compares against it by identity to skip an empty source.
         */
        private static final TokenMessage defaultInstance;
        public static TokenMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final TokenMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bit 0x1 is set only when token was explicitly set or parsed. getToken returns
         * ByteString.EMPTY for an unset token, so hasToken is the only way to tell an explicitly
         * sent empty value from an absent one.
         */
        private int bitField;
        // optional bytes token = 1;
        private cn.zensaro.support.google.protobuf.ByteString token_;
        public final boolean hasToken() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        public final cn.zensaro.support.google.protobuf.ByteString getToken() {
            return token_;
        }

        /**
         * Called only for the default instance; messages from buildPartial get their values copied
         * from the builder instead.
         */
        private void initFields() {
            token_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
        }
        /**
         * -1 means not yet computed and 1 means initialized. The first call stores 1 and later
         * calls answer from the cache; with no required fields the answer is always true.
         */
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only when its presence bit is set, so a message without a token
         * serializes to zero bytes.
         */
        public final void writeTo(cn.zensaro.support.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // The returned size is ignored; the call only fills memoizedSerializedSize before
            // output begins.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, token_);
            }
        }

        /**
         * Caching works because a built message's fields are never changed after buildPartial
         * returns. Example: a 3-byte token costs 5 bytes, namely one tag byte (10), one length
         * byte (3) and the three data bytes; an unset token costs 0.
         */
        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, token_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns whatever the superclass's writeReplace supplies, and Java serialization writes
         * that object in place of this one.
         */
        protected final java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder() { return Builder.create(); }

        public final Builder newBuilderForType() { return Builder.create(); }

        /**
         * Starts a builder holding prototype's set fields; passing the default instance yields an
         * empty builder because mergeFrom returns early on it.
         */
        public static Builder newBuilder(TokenMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public final Builder toBuilder() { return Builder.create().mergeFrom(this); }

        /**
         * Mutable accumulator for TokenMessage with its own bitField and token_. buildPartial
         * copies both into a new message, so the builder can be changed or reused without
         * affecting messages already built.
         */
        public static final class Builder extends
                cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder<TokenMessage, Builder>
                implements TokenMessageOrBuilder {
            // Construct using cn.zensaro.biz.proto.Messages.TokenMessage.newBuilder()
            private Builder() { }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets token to EMPTY and clears bit 0x1, so the next built message reports hasToken
             * false, as a fresh builder would.
             */
            public final Builder clear() {
                super.clear();
                token_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
                bitField &= ~0x00000001;
                return this;
            }

            /**
             * Copies by building a snapshot message and merging it into a new builder; only fields
             * whose presence bit is set carry over.
             */
            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final TokenMessage getDefaultInstanceForType() {
                return TokenMessage.getDefaultInstance();
            }

            /**
             * isInitialized on the result always reports true here, so build returns the message
             * buildPartial produced.
             */
            public final TokenMessage build() {
                TokenMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies token_ unconditionally but sets the result's bit only when the builder's bit
             * is set; an unset token therefore arrives as EMPTY with hasToken false.
             */
            public final TokenMessage buildPartial() {
                TokenMessage result = new TokenMessage(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.token_ = token_;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Replaces this builder's token only when other has one set, so merging a message
             * without a token keeps the current value.
             */
            public final Builder mergeFrom(TokenMessage other) {
                if (other == TokenMessage.getDefaultInstance()) return this;
                if (other.hasToken()) {
                    setToken(other.getToken());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag after tag until readTag returns 0 at end of input. Tag 10 is field 1 with
             * wire type 2 (1 << 3 | 2), the length-delimited encoding of bytes; a repeated
             * occurrence replaces the earlier value, so the last one wins. Any other tag goes to
             * parseUnknownField, and when that returns false the loop stops and returns the
             * builder as read so far.
             */
            public final Builder mergeFrom(
                    cn.zensaro.support.google.protobuf.CodedInputStream input,
                    cn.zensaro.support.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            token_ = input.readBytes();
                            break;
                        }
                    }
                }
            }


            /**
             * Same bit layout as the message's bitField; buildPartial carries bit 0x1 across.
             */
            private int bitField;

            // optional bytes token = 1;
            private cn.zensaro.support.google.protobuf.ByteString token_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            /**
             * Rejects null with NullPointerException before touching state, so a failed call
             * leaves token_ and the presence bit unchanged. An empty ByteString is accepted and
             * still marks the field present.
             */
            public final Builder setToken(cn.zensaro.support.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000001;
                token_ = value;
                return this;
            }
        }

        static {
            // Runs once at class load. The default instance's bitField stays 0, so hasToken on it
            // reports false while getToken returns EMPTY.
            defaultInstance = new TokenMessage();
            defaultInstance.initFields();
        }
    }
    /**
     * Empty interface implemented by both TokenMessage and its Builder, so code typed against it
     * accepts either.
     */
    public interface TokenMessageOrBuilder extends
            cn.zensaro.support.google.protobuf.MessageLiteOrBuilder { }

    /**
     * Same shape as TokenMessage but the single optional bytes field is named data. Field number
     * and wire tag are also the same, so a set token and a set data with equal bytes encode to
     * identical output.
     */
    public static final class BytesMessage extends
            cn.zensaro.support.google.protobuf.GeneratedMessageLite
            implements BytesMessageOrBuilder {
        private BytesMessage(Builder builder) {
            super(builder);
        }
        private BytesMessage() {}

        private static final BytesMessage defaultInstance;
        public static BytesMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final BytesMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bit 0x1 records whether data was set; without it a built message could not tell an
         * explicit empty payload from none.
         */
        private int bitField;
        // optional bytes data = 1;
        private cn.zensaro.support.google.protobuf.ByteString data_;
        public final boolean hasData() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        public final cn.zensaro.support.google.protobuf.ByteString getData() {
            return data_;
        }

        private void initFields() {
            data_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
        }
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(cn.zensaro.support.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, data_);
            }
        }

        /**
         * Example: 200 bytes of data cost 203 bytes, namely one tag byte, a 2-byte length varint
         * (200 is at least 128) and the 200 data bytes.
         */
        private int memoizedSerializedSize = -1;
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, data_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder() { return Builder.create(); }

        public final Builder newBuilderForType() { return Builder.create(); }

        public static Builder newBuilder(BytesMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public final Builder toBuilder() { return Builder.create().mergeFrom(this); }

        public static final class Builder extends
                cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder<BytesMessage, Builder>
                implements BytesMessageOrBuilder {
            // Construct using cn.zensaro.biz.proto.Messages.BytesMessage.newBuilder()
            private Builder() { }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Clears bit 0x1 together with resetting data_, so hasData on the next built message
             * reports false.
             */
            public final Builder clear() {
                super.clear();
                data_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
                bitField &= ~0x00000001;
                return this;
            }

            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final BytesMessage getDefaultInstanceForType() {
                return BytesMessage.getDefaultInstance();
            }

            public final BytesMessage build() {
                BytesMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The result gets data_ whether or not it was set; only the copied bit tells a reader
             * whether the value counts as present.
             */
            public final BytesMessage buildPartial() {
                BytesMessage result = new BytesMessage(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.data_ = data_;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * An incoming message without data leaves this builder's data untouched; one with data
             * overwrites it, even with an empty value.
             */
            public final Builder mergeFrom(BytesMessage other) {
                if (other == BytesMessage.getDefaultInstance()) return this;
                if (other.hasData()) {
                    setData(other.getData());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Only the tag number is checked, so the bytes TokenMessage writes for a set token
             * parse here into a BytesMessage whose data holds the same bytes.
             */
            public final Builder mergeFrom(
                    cn.zensaro.support.google.protobuf.CodedInputStream input,
                    cn.zensaro.support.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                    }
                }
            }


            private int bitField;

            // optional bytes data = 1;
            private cn.zensaro.support.google.protobuf.ByteString data_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            /**
             * Null fails with NullPointerException and changes nothing; any non-null value,
             * including an empty one, sets bit 0x1.
             */
            public final Builder setData(cn.zensaro.support.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000001;
                data_ = value;
                return this;
            }
        }

        static {
            // The default instance has no presence bits set, and its getData returns EMPTY.
            defaultInstance = new BytesMessage();
            defaultInstance.initFields();
        }
    }
    /**
     * Shared type of BytesMessage and its Builder, adding nothing beyond MessageLiteOrBuilder.
     */
    public interface BytesMessageOrBuilder extends
            cn.zensaro.support.google.protobuf.MessageLiteOrBuilder { }

    /**
     * Message with optional bytes name, payload and note (fields 1, 2, 4), an optional int32
     * priority (field 3), and a repeated list of StatsInfo items (field 5).
     */
    public static final class ComplexMessage extends
            cn.zensaro.support.google.protobuf.GeneratedMessageLite
            implements ComplexMessageOrBuilder {
        private ComplexMessage(Builder builder) {
            super(builder);
        }
        private ComplexMessage() {}

        private static final ComplexMessage defaultInstance;
        public static ComplexMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final ComplexMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bits 0x1, 0x2, 0x4 and 0x8 mark name, payload, priority and note as present. The
         * repeated items have no presence bit in the message; an empty list means none were given.
         */
        private int bitField;
        // optional bytes name = 1;
        private cn.zensaro.support.google.protobuf.ByteString name_;
        public final boolean hasName() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        public final cn.zensaro.support.google.protobuf.ByteString getName() {
            return name_;
        }

        // optional bytes payload = 2;
        private cn.zensaro.support.google.protobuf.ByteString payload_;
        public final boolean hasPayload() {
            return ((bitField & 0x00000002) == 0x00000002);
        }
        public final cn.zensaro.support.google.protobuf.ByteString getPayload() {
            return payload_;
        }

        // optional int32 priority = 3;
        private int priority_;
        /**
         * Needed because getPriority returns 0 both when priority was set to 0 and when it was
         * never set.
         */
        public final boolean hasPriority() {
            return ((bitField & 0x00000004) == 0x00000004);
        }
        public final int getPriority() {
            return priority_;
        }

        // optional bytes note = 4;
        private cn.zensaro.support.google.protobuf.ByteString note_;
        public final boolean hasNote() {
            return ((bitField & 0x00000008) == 0x00000008);
        }
        public final cn.zensaro.support.google.protobuf.ByteString getNote() {
            return note_;
        }

        // repeated StatsInfo items = 5;
        private java.util.List<StatsInfo> items_;
        /**
         * For lists that came from these builders this is either Collections.emptyList or an
         * unmodifiable wrapper, so adding through it throws UnsupportedOperationException.
         */
        public final java.util.List<StatsInfo> getItemsList() {
            return items_;
        }

        /**
         * Called only for the default instance, whose items list is the immutable emptyList.
         */
        private void initFields() {
            name_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            payload_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            priority_ = 0;
            note_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            items_ = java.util.Collections.emptyList();
        }
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in number order, each scalar only when its bit is set, then every item in
         * list order as a length-delimited nested message under field 5. An empty list writes
         * nothing for field 5.
         */
        public final void writeTo(cn.zensaro.support.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, name_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, payload_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, priority_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, note_);
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(5, items_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Example: a 4-byte name and priority 7 with nothing else give (1 + 1 + 4) + (1 + 1) = 8
         * bytes. A negative priority costs 11 bytes, because int32 negatives are sign-extended to
         * a 10-byte varint. Each item adds its tag byte, its length prefix and its own
         * getSerializedSize.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, name_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, payload_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, priority_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, note_);
            }
            for (int i = 0; i < items_.size(); i++) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, items_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder() { return Builder.create(); }

        public final Builder newBuilderForType() { return Builder.create(); }

        public static Builder newBuilder(ComplexMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public final Builder toBuilder() { return Builder.create().mergeFrom(this); }

        /**
         * Bit 0x10 of this builder's bitField does not mark presence. It means items_ is a private
         * ArrayList this builder may change in place; when clear, items_ may be an immutable or
         * shared list and must be copied by ensureItemsIsMutable before any add.
         */
        public static final class Builder extends
                cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder<ComplexMessage, Builder>
                implements ComplexMessageOrBuilder {
            // Construct using cn.zensaro.biz.proto.Messages.ComplexMessage.newBuilder()
            private Builder() { }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Clearing 0x10 along with assigning emptyList is required: otherwise
             * ensureItemsIsMutable would skip its copy, and the next add would go to the immutable
             * emptyList and throw.
             */
            public final Builder clear() {
                super.clear();
                name_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
                bitField &= ~0x00000001;
                payload_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
                bitField &= ~0x00000002;
                priority_ = 0;
                bitField &= ~0x00000004;
                note_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
                bitField &= ~0x00000008;
                items_ = java.util.Collections.emptyList();
                bitField &= ~0x00000010;
                return this;
            }

            /**
             * buildPartial freezes this builder's list and clears its 0x10 bit, and the new
             * builder then adopts that same unmodifiable list. Both builders copy it before their
             * next add, so neither sees the other's later items.
             */
            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final ComplexMessage getDefaultInstanceForType() {
                return ComplexMessage.getDefaultInstance();
            }

            public final ComplexMessage build() {
                ComplexMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Scalar bits are copied one by one into to_bitField, so bit 0x10 never reaches the
             * message. Unlike the scalar copies, the items step changes this builder: it wraps its
             * own mutable list as unmodifiable, clears its 0x10 bit and hands the wrapper to the
             * result, so a later add here copies into a fresh ArrayList instead of altering the
             * built message's items.
             */
            public final ComplexMessage buildPartial() {
                ComplexMessage result = new ComplexMessage(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.name_ = name_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.payload_ = payload_;
                if (((from_bitField & 0x00000004) == 0x00000004)) {
                    to_bitField |= 0x00000004;
                }
                result.priority_ = priority_;
                if (((from_bitField & 0x00000008) == 0x00000008)) {
                    to_bitField |= 0x00000008;
                }
                result.note_ = note_;
                if (((bitField & 0x00000010) == 0x00000010)) {
                    items_ = java.util.Collections.unmodifiableList(items_);
                    bitField = (bitField & ~0x00000010);
                }
                result.items_ = items_;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Scalars from other overwrite this builder's values only when set in other. Items are
             * appended, not replaced: with no items of its own the builder adopts other's list
             * object and clears 0x10 so it is copied before any later add; otherwise other's items
             * go after the existing ones. Example: builder items [a] merged with other items [b,
             * c] gives [a, b, c].
             */
            public final Builder mergeFrom(ComplexMessage other) {
                if (other == ComplexMessage.getDefaultInstance()) return this;
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasPriority()) {
                    setPriority(other.getPriority());
                }
                if (other.hasNote()) {
                    setNote(other.getNote());
                }
                if (!other.items_.isEmpty()) {
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField = (bitField & ~0x00000010);
                    } else {
                        ensureItemsIsMutable();
                        items_.addAll(other.items_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 10, 18 and 34 are fields 1, 2 and 4 with wire type 2; tag 24 is field 3 as a
             * varint (3 << 3 | 0); tag 42 is field 5, length-delimited. Scalars follow
             * last-one-wins, while each tag 42 appends one item, so three occurrences give three
             * items in stream order.
             */
            public final Builder mergeFrom(
                    cn.zensaro.support.google.protobuf.CodedInputStream input,
                    cn.zensaro.support.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            name_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            bitField |= 0x00000004;
                            priority_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            bitField |= 0x00000008;
                            note_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            StatsInfo.Builder subBuilder = StatsInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the isInitialized check; with no required fields
                            // in StatsInfo it yields the same item build would.
                            StatsInfo item = subBuilder.buildPartial();
                            // Must come before add, because items_ may still be the shared
                            // emptyList or a list adopted from another message.
                            ensureItemsIsMutable();
                            items_.add(item);
                            break;
                        }
                    }
                }
            }


            private int bitField;

            // optional bytes name = 1;
            private cn.zensaro.support.google.protobuf.ByteString name_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            /**
             * A null name throws NullPointerException before anything changes; an empty value
             * still sets bit 0x1 and is written.
             */
            public final Builder setName(cn.zensaro.support.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000001;
                name_ = value;
                return this;
            }

            // optional bytes payload = 2;
            private cn.zensaro.support.google.protobuf.ByteString payload_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            public final Builder setPayload(cn.zensaro.support.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000002;
                payload_ = value;
                return this;
            }

            // optional int32 priority = 3;
            private int priority_ ;
            /**
             * Accepts any int, including 0 and negatives; setting 0 still marks priority present,
             * so it is written although it equals the default.
             */
            public final Builder setPriority(int value) {
                bitField |= 0x00000004;
                priority_ = value;
                return this;
            }

            // optional bytes note = 4;
            private cn.zensaro.support.google.protobuf.ByteString note_ = cn.zensaro.support.google.protobuf.ByteString.EMPTY;
            public final Builder setNote(cn.zensaro.support.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000008;
                note_ = value;
                return this;
            }

            // repeated StatsInfo items = 5;
            private java.util.List<StatsInfo> items_ = java.util.Collections.emptyList();
            /**
             * Copy-on-write guard: when bit 0x10 is clear, items_ becomes a new ArrayList holding
             * its current elements and the bit is set, so later adds in the same builder reuse
             * that list without copying again. Both paths in this builder that add to items_ call
             * it first.
             */
            private void ensureItemsIsMutable() {
                if (!((bitField & 0x00000010) == 0x00000010)) {
                    items_ = new java.util.ArrayList<StatsInfo>(items_);
                    bitField |= 0x00000010;
                }
            }
        }

        static {
            // The default instance's items list is the immutable emptyList, and all four scalar
            // bits are clear.
            defaultInstance = new ComplexMessage();
            defaultInstance.initFields();
        }
    }
    /**
     * Shared type of ComplexMessage and its Builder, adding nothing beyond MessageLiteOrBuilder.
     */
    public interface ComplexMessageOrBuilder extends
            cn.zensaro.support.google.protobuf.MessageLiteOrBuilder { }

    /**
     * Message of six optional numeric and boolean fields at numbers 1 to 6, used as the item type
     * of ComplexMessage's field 5.
     */
    public static final class StatsInfo extends
            cn.zensaro.support.google.protobuf.GeneratedMessageLite
            implements StatsInfoOrBuilder {
        private StatsInfo(Builder builder) {
            super(builder);
        }
        private StatsInfo() {}

        private static final StatsInfo defaultInstance;
        public static StatsInfo getDefaultInstance() {
            return defaultInstance;
        }

        public final StatsInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bits 0x1 through 0x20 mark sequence, retryCount, flags, deadline, enabled and limit as
         * present, in field-number order.
         */
        private int bitField;
        // optional uint64 sequence = 1;
        private long sequence_;
        public final boolean hasSequence() {
            return ((bitField & 0x00000001) == 0x00000001);
        }
        /**
         * An unsigned 64-bit wire value is held in a signed long, so values of 2^63 and above read
         * back negative; 2^64 - 1 appears as -1.
         */
        public final long getSequence() {
            return sequence_;
        }

        // optional int32 retry_count = 2;
        private int retryCount_;
        public final boolean hasRetryCount() {
            return ((bitField & 0x00000002) == 0x00000002);
        }
        public final int getRetryCount() {
            return retryCount_;
        }

        // optional uint32 flags = 3;
        private int flags_;
        public final boolean hasFlags() {
            return ((bitField & 0x00000004) == 0x00000004);
        }
        /**
         * Unsigned 32-bit on the wire but stored as int, so a wire value of 4294967295 appears
         * here as -1; getDeadline and getLimit behave the same way.
         */
        public final int getFlags() {
            return flags_;
        }

        // optional uint32 deadline = 4;
        private int deadline_;
        public final boolean hasDeadline() {
            return ((bitField & 0x00000008) == 0x00000008);
        }
        public final int getDeadline() {
            return deadline_;
        }

        // optional bool enabled = 5;
        private boolean enabled_;
        public final boolean hasEnabled() {
            return ((bitField & 0x00000010) == 0x00000010);
        }
        /**
         * Returns false both when unset and when explicitly false; hasEnabled tells these apart.
         */
        public final boolean getEnabled() {
            return enabled_;
        }

        // optional uint32 limit = 6;
        private int limit_;
        public final boolean hasLimit() {
            return ((bitField & 0x00000020) == 0x00000020);
        }
        public final int getLimit() {
            return limit_;
        }

        private void initFields() {
            sequence_ = 0L;
            retryCount_ = 0;
            flags_ = 0;
            deadline_ = 0;
            enabled_ = false;
            limit_ = 0;
        }
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * The uint32 fields are written as unsigned varints of the int's bit pattern, so an int of
         * -1 in flags takes 5 bytes, while -1 in the int32 field retryCount takes 10.
         */
        public final void writeTo(cn.zensaro.support.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, sequence_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, retryCount_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeUInt32(3, flags_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.writeUInt32(4, deadline_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                output.writeBool(5, enabled_);
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                output.writeUInt32(6, limit_);
            }
        }

        private int memoizedSerializedSize = -1;
        /**
         * Example: sequence 300 and enabled true, nothing else: sequence costs a tag byte plus a
         * 2-byte varint (300 is at least 128), 3 in all; enabled costs a tag byte plus one value
         * byte, 2; total 5.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeUInt64Size(1, sequence_);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, retryCount_);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, flags_);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeUInt32Size(4, deadline_);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeBoolSize(5, enabled_);
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                size += cn.zensaro.support.google.protobuf.CodedOutputStream
                        .computeUInt32Size(6, limit_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder() { return Builder.create(); }

        public final Builder newBuilderForType() { return Builder.create(); }

        /**
         * Starts a builder carrying every field this message has set, with the same presence bits.
         */
        public final Builder toBuilder() { return Builder.create().mergeFrom(this); }

        /**
         * Builder fields have no initializers, so they start at Java's 0, 0L and false, which
         * match the values initFields gives the default instance.
         */
        public static final class Builder extends
                cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder<StatsInfo, Builder>
                implements StatsInfoOrBuilder {
            // Construct using cn.zensaro.biz.proto.Messages.StatsInfo.newBuilder()
            private Builder() { }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each of the six fields to its zero value and clears its bit, so a reused
             * builder builds a message with no fields present.
             */
            public final Builder clear() {
                super.clear();
                sequence_ = 0L;
                bitField &= ~0x00000001;
                retryCount_ = 0;
                bitField &= ~0x00000002;
                flags_ = 0;
                bitField &= ~0x00000004;
                deadline_ = 0;
                bitField &= ~0x00000008;
                enabled_ = false;
                bitField &= ~0x00000010;
                limit_ = 0;
                bitField &= ~0x00000020;
                return this;
            }

            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final StatsInfo getDefaultInstanceForType() {
                return StatsInfo.getDefaultInstance();
            }

            public final StatsInfo build() {
                StatsInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every field is a primitive, so the built message shares no state with the builder;
             * each of the six bits is carried over separately.
             */
            public final StatsInfo buildPartial() {
                StatsInfo result = new StatsInfo(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.sequence_ = sequence_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.retryCount_ = retryCount_;
                if (((from_bitField & 0x00000004) == 0x00000004)) {
                    to_bitField |= 0x00000004;
                }
                result.flags_ = flags_;
                if (((from_bitField & 0x00000008) == 0x00000008)) {
                    to_bitField |= 0x00000008;
                }
                result.deadline_ = deadline_;
                if (((from_bitField & 0x00000010) == 0x00000010)) {
                    to_bitField |= 0x00000010;
                }
                result.enabled_ = enabled_;
                if (((from_bitField & 0x00000020) == 0x00000020)) {
                    to_bitField |= 0x00000020;
                }
                result.limit_ = limit_;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Copies each field other has set straight into this builder and sets the matching
             * bit; unset fields keep this builder's values, so merging {limit=5} into a builder
             * holding {sequence=9} leaves both set.
             */
            public final Builder mergeFrom(StatsInfo other) {
                if (other == StatsInfo.getDefaultInstance()) return this;
                if (other.hasSequence()) {
                    bitField |= 0x00000001;
                    sequence_ = other.getSequence();
                }
                if (other.hasRetryCount()) {
                    bitField |= 0x00000002;
                    retryCount_ = other.getRetryCount();
                }
                if (other.hasFlags()) {
                    bitField |= 0x00000004;
                    flags_ = other.getFlags();
                }
                if (other.hasDeadline()) {
                    bitField |= 0x00000008;
                    deadline_ = other.getDeadline();
                }
                if (other.hasEnabled()) {
                    bitField |= 0x00000010;
                    enabled_ = other.getEnabled();
                }
                if (other.hasLimit()) {
                    bitField |= 0x00000020;
                    limit_ = other.getLimit();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 8 through 48 in steps of 8 are fields 1 through 6, each with wire type 0, the
             * varint encoding; 40 is 5 << 3, for enabled. A field sent with another wire type has
             * a different tag and goes to parseUnknownField instead.
             */
            public final Builder mergeFrom(
                    cn.zensaro.support.google.protobuf.CodedInputStream input,
                    cn.zensaro.support.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            sequence_ = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField |= 0x00000002;
                            retryCount_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField |= 0x00000004;
                            flags_ = input.readUInt32();
                            break;
                        }
                        case 32: {
                            bitField |= 0x00000008;
                            deadline_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            bitField |= 0x00000010;
                            enabled_ = input.readBool();
                            break;
                        }
                        case 48: {
                            bitField |= 0x00000020;
                            limit_ = input.readUInt32();
                            break;
                        }
                    }
                }
            }


            /**
             * Same bit layout as the message's bitField; buildPartial copies all six bits across.
             */
            private int bitField;

            // optional uint64 sequence = 1;
            private long sequence_ ;

            // optional int32 retry_count = 2;
            private int retryCount_ ;

            // optional uint32 flags = 3;
            private int flags_ ;

            // optional uint32 deadline = 4;
            private int deadline_ ;

            // optional bool enabled = 5;
            private boolean enabled_ ;

            // optional uint32 limit = 6;
            private int limit_ ;
        }

        static {
            // The default instance reports every field absent and returns 0, 0L or false from its
            // getters.
            defaultInstance = new StatsInfo();
            defaultInstance.initFields();
        }
    }
    /**
     * Shared type of StatsInfo and its Builder, adding nothing beyond MessageLiteOrBuilder.
     */
    public interface StatsInfoOrBuilder extends
            cn.zensaro.support.google.protobuf.MessageLiteOrBuilder { }
}
