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

public final class MessageProtos {

    public static final class Body extends
            GeneratedMessageLite implements
            BodyOrBuilder {
        // Use Body.newBuilder() to construct.
        private Body() {
        }

        private Body(
                Builder builder) {
            super(builder);
        }

        private int bitField0;
        // int64, field 1
        private long value_;

        private static final Body defaultInstance = new Body();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Body prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Body getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final int getSerializedSize() {
            // The size is computed once and cached; -1 means not yet computed. Messages are not
            // changed after they are built, so the cached value stays valid.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            // The cache holds -1 for unknown and 1 for initialized. These messages have no
            // required fields, so the check always succeeds and is stored as 1.
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // The call fills the size cache before output begins. Any nested length-delimited
            // writer can then rely on it.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, value_);
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                BodyOrBuilder {
            private int bitField0;
            // int64, field 1
            private long value_;

            private Builder() {
            }

            public final Builder setValue(long value) {
                bitField0 |= 0x00000001;
                value_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder mergeFrom(Body other) {
                // Merging the default instance is a no-op, so it returns early. Otherwise only
                // fields whose has-bit is set in other overwrite this builder's values.
                if (other == Body.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Tag 0 marks end of input. Tag 8 is field 1 with wire type 0, the int64 value.
                // Any other tag is handed to parseUnknownField; when that returns false, usually
                // on an end-group tag, reading stops and the builder is returned with what it has
                // read so far.
                while (true) {
                    int tag = input.readTag();
                    // A zero tag is returned at the end of the stream, so the loop ends normally
                    // here.
                    if (tag == 0)
                        return this;
                    if (tag == 8) {
                        // A repeated field 1 replaces the earlier value, so the last occurrence
                        // wins.
                        bitField0 |= 0x00000001;
                        value_ = input.readInt64();
                        continue;
                    }
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        break;
                    }
                }
                return this;
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            private Builder resetFields() {
                super.clear_2();
                value_ = 0L;
                // Only the bit of the cleared field is reset, so any other bits in bitField0 are
                // kept.
                bitField0 = (bitField0 & ~0x00000001);
                return this;
            }

            private Builder copy() {
                // The copy is made by building a message and merging it into a fresh builder. For
                // RepeatedLongMessage this freezes the current list, so later adds on either
                // builder copy it first and the two builders stay apart.
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final Body getDefaultInstanceForType() {
                return Body.getDefaultInstance();
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            public final Body buildInternal() {
                Body result = new Body(this);
                // Presence bits are copied one by one, so the message's bitField0 holds only bits
                // that have a matching field. Field values are copied whether or not the bit is
                // set; an unset field carries its default.
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public final Body buildChecked() {
                Body result = buildInternal();
                if (!result.isInitialized()) {
                    // isInitialized always returns true here, so this exception is not reached
                    // with the fields shown.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Body.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                // The cast throws ClassCastException when given a message of another type.
                return mergeFrom((Body) other);
            }
        }

        static {
            // The default instance is filled in after construction, so every getter on it returns
            // the zero value. mergeFrom compares against it by identity to skip work.
            defaultInstance.value_ = 0L;
        }
    }

    public interface BodyOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class RepeatedLongMessage extends
            GeneratedMessageLite implements
            RepeatedLongMessageOrBuilder {
        // Use RepeatedLongMessage.newBuilder() to construct.
        private RepeatedLongMessage() {
        }

        private RepeatedLongMessage(
                Builder builder) {
            super(builder);
        }

        private int bitField0;
        // int64, field 1
        private long timestamp_;
        // int32, field 2
        private int count_;
        // repeated int64, field 3
        private List<Long> values_;

        private static final RepeatedLongMessage defaultInstance = new RepeatedLongMessage();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(RepeatedLongMessage prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static RepeatedLongMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasCount() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public final int getCount() {
            return count_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The size counts only fields whose has-bit is set, plus every list element. Example: with
         * timestamp and count set and values {1, 300}, the list adds 1+1 bytes of tags plus 1+2
         * bytes of varint data, which is 5 bytes.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, count_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt64SizeNoTag(values_.get(i));
                }
                size += dataSize;
                // Each element is written with its own one-byte tag (field 3, wire type 0), so the
                // size adds one byte per element on top of the varint data. This must stay in step
                // with writeTo, which writes the values unpacked; switching writeTo to packed
                // output would need a length prefix and a single tag here instead.
                size += 1 * values_.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, timestamp_);
            if (((bitField0 & 0x00000002) == 0x00000002))
                output.writeInt32(2, count_);
            // The values are written one tagged varint each, in the unpacked form that
            // getSerializedSize counts.
            for (int i = 0; i < values_.size(); i++) {
                output.writeInt64(3, values_.get(i));
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                RepeatedLongMessageOrBuilder {
            private int bitField0;
            // int64, field 1
            private long timestamp_;
            // int32, field 2
            private int count_;
            // repeated int64, field 3
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            public final Builder setCount(int value) {
                bitField0 |= 0x00000002;
                count_ = value;
                return this;
            }

            public final Builder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Bit 0x4 in the builder means values_ is a private ArrayList owned by this builder.
             * When the bit is clear the list may be the shared empty list or a list taken from
             * another message, so it is copied before any mutation. Example: after mergeFrom
             * adopts another message's list, the first add copies it, leaving the other message
             * unchanged.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0 & 0x00000004) != 0x00000004) {
                    // The copy starts from the current contents, so values already present are
                    // kept.
                    values_ = new ArrayList<Long>(values_);
                    bitField0 |= 0x00000004;
                }
            }

            public final Builder mergeFrom(RepeatedLongMessage other) {
                if (other == RepeatedLongMessage.getDefaultInstance())
                    return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                // When this builder has no values yet, the other message's list is adopted by
                // reference and the ownership bit is cleared, so no copy is made until a later
                // mutation calls ensureValuesIsMutable. When both lists are non-empty, the other
                // list's elements are appended after ours.
                if (!other.values_.isEmpty()) {
                    if (values_.isEmpty()) {
                        values_ = other.values_;
                        bitField0 = (bitField0 & ~0x00000004);
                    } else {
                        ensureValuesIsMutable();
                        values_.addAll(other.values_);
                    }
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            count_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0, one unpacked int64 per tag. Each
                        // occurrence appends rather than replaces.
                        case 24: {
                            ensureValuesIsMutable();
                            values_.add(input.readInt64());
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2, the packed form of the repeated
                        // int64. Both encodings are accepted and append to the same list, so a
                        // stream that mixes packed and unpacked values keeps their order.
                        case 26: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            // The length prefix is pushed as a limit so the inner loop stops
                            // exactly at the end of the packed block; popLimit restores the outer
                            // limit afterwards. Dropping either call would let the loop read into
                            // the following fields.
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readInt64();
                                ensureValuesIsMutable();
                                values_.add(value);
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            private Builder resetFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0 = (bitField0 & ~0x00000001);
                count_ = 0;
                bitField0 = (bitField0 & ~0x00000002);
                // The shared empty list replaces any owned list and bit 0x4 is cleared, so the
                // next add allocates a fresh list.
                values_ = Collections.emptyList();
                bitField0 = (bitField0 & ~0x00000004);
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final RepeatedLongMessage getDefaultInstanceForType() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            public final Builder addAllValues(
                    Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                // ensureValuesIsMutable runs first so the library addAll appends to a list this
                // builder owns.
                GeneratedMessageLite.Builder.addAll(values, values_);
                return this;
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            public final RepeatedLongMessage buildInternal() {
                // Only the has-bits are copied into the result. The builder's bit 0x4 tracks list
                // ownership and is never carried over, so a message's bitField0 holds at most bits
                // 0x1 and 0x2.
                RepeatedLongMessage result = new RepeatedLongMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.count_ = count_;
                // The list is wrapped unmodifiable and the ownership bit cleared before it is
                // handed to the message. Any later add on this builder then copies first, so the
                // built message never sees changes made through the builder.
                if ((bitField0 & 0x00000004) == 0x00000004) {
                    values_ = Collections.unmodifiableList(values_);
                    bitField0 = (bitField0 & ~0x00000004);
                }
                result.values_ = values_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public final RepeatedLongMessage buildChecked() {
                RepeatedLongMessage result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                // The cast throws ClassCastException when given a message of another type.
                return mergeFrom((RepeatedLongMessage) other);
            }
        }

        static {
            defaultInstance.timestamp_ = 0L;
            defaultInstance.count_ = 0;
            // The default instance gets an empty list so getSerializedSize and writeTo can iterate
            // without a null check.
            defaultInstance.values_ = Collections.emptyList();
        }
    }

    public interface RepeatedLongMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class BytesValueMessage extends
            GeneratedMessageLite implements
            BytesValueMessageOrBuilder {
        // Use BytesValueMessage.newBuilder() to construct.
        private BytesValueMessage() {
        }

        private BytesValueMessage(
                Builder builder) {
            super(builder);
        }

        private int bitField0;
        // int64, field 1
        private long timestamp_;
        // bytes, field 2
        private ByteString payload_;
        // bytes, field 3
        private ByteString extra_;
        // bytes, field 4
        private ByteString tag_;

        private static final BytesValueMessage defaultInstance = new BytesValueMessage();

        private int memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(BytesValueMessage prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static BytesValueMessage getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasPayload() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public final ByteString getPayload() {
            return payload_;
        }

        public final boolean hasExtra() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public final ByteString getExtra() {
            return extra_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, timestamp_);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, payload_);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, extra_);
            }
            // Field 4 uses has-bit 0x8. The size and the writer both skip it unless setTag or the
            // parser has set that bit.
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, tag_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasTag() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public final ByteString getTag() {
            return tag_;
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001))
                output.writeInt64(1, timestamp_);
            if (((bitField0 & 0x00000002) == 0x00000002))
                output.writeBytes(2, payload_);
            if (((bitField0 & 0x00000004) == 0x00000004))
                output.writeBytes(3, extra_);
            if (((bitField0 & 0x00000008) == 0x00000008))
                output.writeBytes(4, tag_);
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                BytesValueMessageOrBuilder {
            private int bitField0;
            // int64, field 1
            private long timestamp_;
            // bytes, field 2
            private ByteString payload_ = ByteString.EMPTY;
            // bytes, field 3
            private ByteString extra_ = ByteString.EMPTY;
            // bytes, field 4
            private ByteString tag_ = ByteString.EMPTY;

            private Builder() {
            }

            public final Builder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final Builder setPayload(
                    ByteString value) {
                // Null is rejected up front so payload_ is never null. An empty ByteString is
                // accepted and still marks the field present, so it is written as a zero-length
                // field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000002;
                payload_ = value;
                return this;
            }

            public final Builder setExtra(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000004;
                extra_ = value;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder mergeFrom(BytesValueMessage other) {
                if (other == BytesValueMessage.getDefaultInstance())
                    return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasTag()) {
                    setTag(other.getTag());
                }
                return this;
            }

            // Reads fields until the end of input or a field that cannot be skipped.
            private Builder readFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp_ = input.readInt64();
                            break;
                        }
                        // Tags 18, 26 and 34 are fields 2, 3 and 4 with wire type 2, each read as
                        // length-prefixed bytes. A later occurrence replaces the earlier one.
                        case 18: {
                            bitField0 |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
                            extra_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0 |= 0x00000008;
                            tag_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }

            private Builder resetFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0 = (bitField0 & ~0x00000001);
                // Cleared bytes fields go back to ByteString.EMPTY rather than null, which keeps
                // the non-null rule that the getters depend on.
                payload_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000002);
                extra_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000004);
                tag_ = ByteString.EMPTY;
                bitField0 = (bitField0 & ~0x00000008);
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildInternal());
            }

            public final Builder clear() {
                return resetFields();
            }

            public final Builder clone_2() {
                return copy();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            public final BytesValueMessage getDefaultInstanceForType() {
                return BytesValueMessage.getDefaultInstance();
            }

            public final MessageLite build() {
                return buildChecked();
            }

            public final MessageLite buildPartial() {
                return buildInternal();
            }

            public final BytesValueMessage buildInternal() {
                BytesValueMessage result = new BytesValueMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.payload_ = payload_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.extra_ = extra_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.tag_ = tag_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public final BytesValueMessage buildChecked() {
                BytesValueMessage result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder setTag(
                    ByteString value) {
                // Like the other setters for bytes fields, this one rejects null so getTag never
                // returns null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000008;
                tag_ = value;
                return this;
            }

            public final Builder clear_2() {
                return resetFields();
            }

            public final Builder clone_4() {
                return copy();
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return BytesValueMessage.getDefaultInstance();
            }

            public final Builder mergeFrom(
                    GeneratedMessageLite other) {
                // The cast throws ClassCastException when given a message of another type.
                return mergeFrom((BytesValueMessage) other);
            }
        }

        static {
            defaultInstance.timestamp_ = 0L;
            defaultInstance.payload_ = ByteString.EMPTY;
            defaultInstance.extra_ = ByteString.EMPTY;
            defaultInstance.tag_ = ByteString.EMPTY;
        }
    }

    public interface BytesValueMessageOrBuilder extends
            MessageLiteOrBuilder {
    }

    public interface RequestOrBuilder extends
            MessageLiteOrBuilder {

    }

    public interface AckOrBuilder extends
            MessageLiteOrBuilder {

    }

    public interface ErrorOrBuilder extends
            MessageLiteOrBuilder {

    }
}
