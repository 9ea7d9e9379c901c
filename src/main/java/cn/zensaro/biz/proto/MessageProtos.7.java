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

public final class MessageProtos {

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {}

    public interface BodyOrBuilder extends MessageLiteOrBuilder {}

    public interface ErrorOrBuilder extends MessageLiteOrBuilder {}

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    public interface ResponseOrBuilder extends MessageLiteOrBuilder {}

    public interface AckOrBuilder extends MessageLiteOrBuilder {}

    public static final class Record2 extends GeneratedMessageLite implements BodyOrBuilder2 {
        /**
         * Built by the private no-arg constructor with every presence bit clear. It stands for the
         * empty message and must never be mutated after the static block.
         */
        private static final Record2 defaultInstance = new Record2();
        private int bitField;
        private long value;
        private ByteString payload;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            // The default instance's fields are set before any use, so getPayload() on it returns
            // EMPTY rather than null.
            defaultInstance.value = 0;
            defaultInstance.payload = ByteString.EMPTY;
        }

        public static final class RecordBuilder extends GeneratedMessageLite.Builder implements BodyOrBuilder2 {
            private int bitField;
            private long value;
            private ByteString payload;

            /**
             * The payload starts as EMPTY rather than null, so getters and buildPartial never see
             * a null before setPayload is called.
             */
            private RecordBuilder() {
                this.payload = ByteString.EMPTY;
            }

            public final RecordBuilder setValue(long value) {
                this.bitField = (this.bitField | 1);
                this.value = value;
                return this;
            }

            public final RecordBuilder setPayload(ByteString value) {
                // throw null raises a NullPointerException, so a null payload never gets stored
                // and the presence bit stays unchanged.
                if (value == null) {
                    throw null;
                } else {
                    this.bitField = (this.bitField | 2);
                    this.payload = value;
                    return this;
                }
            }

            /**
             * Round-trips through a partial build, so the clone gets the same values and presence
             * bits without sharing builder state.
             */
            private RecordBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialRecord());
            }

            static RecordBuilder create() {
                return new RecordBuilder();
            }

            /**
             * Resets the builder to the same state as a freshly created one: zero, an empty
             * payload, and no presence bits.
             */
            private RecordBuilder resetBuilder() {
                super.clear_2();
                this.value = 0;
                // -2 is ~1, so this clears only bit 0 (value present). In the same way, -3 is ~2
                // and clears only the payload bit.
                this.bitField &= -2;
                this.payload = ByteString.EMPTY;
                this.bitField &= -3;
                return this;
            }

            public final RecordBuilder mergeFrom(Record2 other) {
                // Merging the shared default instance is a no-op, because none of its presence
                // bits are set. The identity check only skips the per-field tests.
                if (other != Record2.getDefaultInstance()) {
                    // Only fields marked present in other overwrite this builder. Fields unset in
                    // other keep their current values and bits.
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (other.hasPayload()) {
                        setPayload(other.getPayload());
                    }
                }
                return this;
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private RecordBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is exhausted, so the fields read so far are
                        // kept and returned.
                        case 0:
                            return this;
                        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                        case 8:
                            // The presence bit is set before the read, so a read that throws
                            // part-way still leaves the field marked as present in this builder.
                            this.bitField = (this.bitField | 1);
                            this.value = input.readUInt64();
                            continue;
                        // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 =
                        // 18.
                        case 18:
                            this.bitField = (this.bitField | 2);
                            this.payload = input.readBytes();
                            continue;
                        // Unrecognized tags are passed to parseUnknownField; reading stops as soon
                        // as it returns false.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Record2.getDefaultInstance();
            }

            /**
             * No field is required, so isInitialized() is always true and this never throws in
             * practice. The check mirrors the usual build contract.
             */
            public final Record2 buildRecord() {
                Record2 result = buildPartialRecord();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildRecord();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialRecord();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Record2.getDefaultInstance();
            }

            public final Record2 buildPartialRecord() {
                Record2 result = new Record2(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                // Values are copied whether or not they were set. Only the presence bits decide
                // what hasX() reports and what writeTo emits, so an unset field still carries its
                // default into the message.
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                // result is a new instance, so the fields can be assigned directly. The built
                // message shares the payload reference with the builder.
                result.value = this.value;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.payload = this.payload;
                // Presence bits are assigned last, in a single write, after every value has been
                // copied.
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * The cast throws ClassCastException if other is a different message type.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Record2) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }

        /**
         * The byte argument only gives this constructor a signature distinct from the private one.
         * It is ignored.
         */
        Record2(RecordBuilder builder, byte b) {
            this(builder);
        }

        public static RecordBuilder create() {
            return RecordBuilder.create();
        }

        /**
         * Both sentinels start at -1, so isInitialized and getSerializedSize compute their values
         * on first use.
         */
        private Record2(RecordBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Record2() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Presence bits carry over from the prototype, so hasX() on a built copy matches the
         * prototype.
         */
        public static RecordBuilder newBuilder(Record2 prototype) {
            return RecordBuilder.create().mergeFrom(prototype);
        }

        public static Record2 getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Defers to the base class, which controls the replacement object used for Java
         * serialization.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before writing, so later size queries on this immutable
            // message are served from the cache.
            getSerializedSize();
            // Only fields whose presence bit is set are written. A value explicitly set to 0 is
            // still written, while an unset field is omitted.
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.payload);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return RecordBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet computed. Because nothing is required, the first call always caches
            // 1 (true).
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return RecordBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks the size as uncomputed. The message is immutable after build, so the cached
            // value stays valid.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                // Each present field adds its tag plus its encoded value. For example, value = 300
                // with field 1 costs 1 tag byte plus 2 varint bytes, which is 3.
                size_memoized = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            if ((this.bitField & 2) == 2) {
                // A bytes field adds tag, length prefix and content. For example, a 5-byte payload
                // on field 2 costs 1 + 1 + 5 = 7.
                size_memoized += CodedOutputStream.computeBytesSize(2, this.payload);
            }
            // The size is cached only after the full sum is computed, so a partially computed size
            // is never stored.
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        public final boolean hasPayload() {
            return (this.bitField & 2) == 2;
        }

        public final ByteString getPayload() {
            return this.payload;
        }
    }

    public interface BodyOrBuilder2 extends MessageLiteOrBuilder {}

    /**
     * Seven optional fields, tracked by presence bits 1, 2, 4, 8, 16, 32 and 64, in field-number
     * order 1 to 7.
     */
    public static final class Receipt extends GeneratedMessageLite implements StatusOrBuilder {
        private static final Receipt defaultInstance = new Receipt();
        private int bitField;
        private long firstValue;
        private long secondValue;
        private long thirdValue;
        private int count;
        private ByteString data;
        private long offset;
        private long limit;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.firstValue = 0;
            defaultInstance.secondValue = 0;
            defaultInstance.thirdValue = 0;
            defaultInstance.count = 0;
            // The data field defaults to EMPTY, so the default instance never returns a null
            // ByteString.
            defaultInstance.data = ByteString.EMPTY;
            defaultInstance.offset = 0;
            defaultInstance.limit = 0;
        }

        public static final class StatusBuilder extends GeneratedMessageLite.Builder implements StatusOrBuilder {
            private int bitField;
            private long firstValue;
            private long secondValue;
            private long thirdValue;
            private int count;
            private ByteString data;
            private long offset;
            private long limit;

            /**
             * As with the other builders, only the ByteString field needs a non-null starting
             * value. The numeric fields default to 0.
             */
            private StatusBuilder() {
                this.data = ByteString.EMPTY;
            }

            public final StatusBuilder setCount(int value) {
                this.bitField = (this.bitField | 8);
                this.count = value;
                return this;
            }

            private StatusBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialReceipt());
            }

            static StatusBuilder create() {
                return new StatusBuilder();
            }

            private StatusBuilder resetBuilder() {
                super.clear_2();
                this.firstValue = 0;
                // Each mask is the complement of one presence bit: -2 = ~1, -3 = ~2, -5 = ~4, -9 =
                // ~8, -17 = ~16, -33 = ~32, -65 = ~64. Together they clear all seven bits.
                this.bitField &= -2;
                this.secondValue = 0;
                this.bitField &= -3;
                this.thirdValue = 0;
                this.bitField &= -5;
                this.count = 0;
                this.bitField &= -9;
                this.data = ByteString.EMPTY;
                this.bitField &= -17;
                this.offset = 0;
                this.bitField &= -33;
                this.limit = 0;
                this.bitField &= -65;
                return this;
            }

            public final StatusBuilder mergeFrom(Receipt other) {
                if (other != Receipt.getDefaultInstance()) {
                    if (other.hasFirstValue()) {
                        setFirstValue(other.getFirstValue());
                    }
                    if (other.hasSecondValue()) {
                        setSecondValue(other.getSecondValue());
                    }
                    if (other.hasThirdValue()) {
                        setThirdValue(other.getThirdValue());
                    }
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                    if (other.hasData()) {
                        setData(other.getData());
                    }
                    if (other.hasOffset()) {
                        setOffset(other.getOffset());
                    }
                    // This has the same effect as a limit setter: set bit 64, then store the
                    // value.
                    if (other.hasLimit()) {
                        long otherLimit = other.getLimit();
                        this.bitField = (this.bitField | 64);
                        this.limit = otherLimit;
                    }
                }
                return this;
            }

            public final StatusBuilder setData(ByteString value) {
                // A null value throws NullPointerException before the bit or the field is touched.
                if (value == null) {
                    throw null;
                } else {
                    this.bitField = (this.bitField | 16);
                    this.data = value;
                    return this;
                }
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private StatusBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags follow (field << 3) | wireType. Fields 1 to 4 and 6 and 7 are
                        // varints, giving 8, 16, 24, 32, 48 and 56. Field 5 is length-delimited:
                        // (5 << 3) | 2 = 42.
                        case 8:
                            this.bitField = (this.bitField | 1);
                            this.firstValue = input.readUInt64();
                            continue;
                        case 16:
                            this.bitField = (this.bitField | 2);
                            this.secondValue = input.readUInt64();
                            continue;
                        case 24:
                            this.bitField = (this.bitField | 4);
                            this.thirdValue = input.readUInt64();
                            continue;
                        case 32:
                            this.bitField = (this.bitField | 8);
                            // A uint32 read into a Java int keeps its bit pattern, so wire values
                            // above 2147483647 come back negative.
                            this.count = input.readUInt32();
                            continue;
                        case 42:
                            this.bitField = (this.bitField | 16);
                            this.data = input.readBytes();
                            continue;
                        case 48:
                            this.bitField = (this.bitField | 32);
                            this.offset = input.readUInt64();
                            continue;
                        case 56:
                            this.bitField = (this.bitField | 64);
                            this.limit = input.readUInt64();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Receipt.getDefaultInstance();
            }

            public final Receipt buildReceipt() {
                Receipt result = buildPartialReceipt();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildReceipt();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialReceipt();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Receipt.getDefaultInstance();
            }

            public final StatusBuilder setFirstValue(long value) {
                this.bitField = (this.bitField | 1);
                this.firstValue = value;
                return this;
            }

            public final Receipt buildPartialReceipt() {
                // The byte argument exists only to select the package-level constructor.
                Receipt result = new Receipt(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                // Each of the seven bits is copied only if it is set in the builder. A bit that is
                // clear in the builder is always clear in the result, even though its value is
                // still copied.
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.firstValue = this.firstValue;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.secondValue = this.secondValue;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.thirdValue = this.thirdValue;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.count = this.count;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }
                result.data = this.data;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 32;
                }
                result.offset = this.offset;
                if ((from_bitField & 64) == 64) {
                    to_bitField |= 64;
                }
                result.limit = this.limit;
                result.bitField = to_bitField;
                return result;
            }

            public final StatusBuilder setThirdValue(long value) {
                this.bitField = (this.bitField | 4);
                this.thirdValue = value;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // The cast throws ClassCastException if other is not a Receipt.
                return mergeFrom((Receipt) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            public final StatusBuilder setOffset(long value) {
                this.bitField = (this.bitField | 32);
                this.offset = value;
                return this;
            }

            public final StatusBuilder setSecondValue(long value) {
                this.bitField = (this.bitField | 2);
                this.secondValue = value;
                return this;
            }
        }

        Receipt(StatusBuilder builder, byte b) {
            this(builder);
        }

        public static StatusBuilder create() {
            return StatusBuilder.create();
        }

        private Receipt(StatusBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Receipt() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static StatusBuilder newBuilder(Receipt prototype) {
            return StatusBuilder.create().mergeFrom(prototype);
        }

        public static Receipt getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size first. Fields are then written in ascending field number, each only
            // if its bit is set.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt64(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                output.writeUInt64(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                // The int is written as an unsigned 32-bit varint, matching readUInt32 on input.
                output.writeUInt32(4, this.count);
            }
            if ((this.bitField & 16) == 16) {
                output.writeBytes(5, this.data);
            }
            if ((this.bitField & 32) == 32) {
                output.writeUInt64(6, this.offset);
            }
            if ((this.bitField & 64) == 64) {
                output.writeUInt64(7, this.limit);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return StatusBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing is required, so the first call caches 1 and every call returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return StatusBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            // Cached after the first call, because the message cannot change once built.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                size_memoized = 0 + CodedOutputStream.computeUInt64Size(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                size_memoized += CodedOutputStream.computeUInt64Size(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                size_memoized += CodedOutputStream.computeUInt64Size(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                // computeUInt32Size treats the int as unsigned, so a negative count is sized as a
                // large positive value of up to 5 bytes.
                size_memoized += CodedOutputStream.computeUInt32Size(4, this.count);
            }
            if ((this.bitField & 16) == 16) {
                size_memoized += CodedOutputStream.computeBytesSize(5, this.data);
            }
            if ((this.bitField & 32) == 32) {
                size_memoized += CodedOutputStream.computeUInt64Size(6, this.offset);
            }
            if ((this.bitField & 64) == 64) {
                size_memoized += CodedOutputStream.computeUInt64Size(7, this.limit);
            }
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasFirstValue() {
            return (this.bitField & 1) == 1;
        }

        public final long getFirstValue() {
            return this.firstValue;
        }

        public final boolean hasSecondValue() {
            return (this.bitField & 2) == 2;
        }

        public final long getSecondValue() {
            return this.secondValue;
        }

        public final boolean hasThirdValue() {
            return (this.bitField & 4) == 4;
        }

        public final long getThirdValue() {
            return this.thirdValue;
        }

        public final boolean hasCount() {
            return (this.bitField & 8) == 8;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean hasData() {
            return (this.bitField & 16) == 16;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final boolean hasOffset() {
            return (this.bitField & 32) == 32;
        }

        public final long getOffset() {
            return this.offset;
        }

        public final boolean hasLimit() {
            return (this.bitField & 64) == 64;
        }

        public final long getLimit() {
            return this.limit;
        }
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {}

    /**
     * A single optional signed 64-bit field with presence bit 1.
     */
    public static final class Counter extends GeneratedMessageLite implements CounterOrBuilder {
        private static final Counter defaultInstance = new Counter();
        private int bitField;
        private long count;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            // Zero and no presence bit, so hasCount() is false on the default instance.
            defaultInstance.count = 0;
        }

        public static final class CounterBuilder extends GeneratedMessageLite.Builder implements CounterOrBuilder {
            private int bitField;
            private long count;

            /**
             * No ByteString field here, so there is nothing to seed with EMPTY.
             */
            private CounterBuilder() {}

            public final CounterBuilder setCount(long value) {
                this.bitField = (this.bitField | 1);
                this.count = value;
                return this;
            }

            private CounterBuilder cloneBuilder() {
                return create().mergeFrom(buildPartialCounter());
            }

            static CounterBuilder create() {
                return new CounterBuilder();
            }

            /**
             * -2 is ~1, which clears the only presence bit.
             */
            private CounterBuilder resetBuilder() {
                super.clear_2();
                this.count = 0;
                this.bitField &= -2;
                return this;
            }

            public final CounterBuilder mergeFrom(Counter other) {
                // Merging the default instance changes nothing, because its presence bit is clear.
                if (other != Counter.getDefaultInstance()) {
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                }
                return this;
            }

            // Reads fields until the end of input or an unknown field that cannot be skipped.
            private CounterBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField = (this.bitField | 1);
                            // Unlike the other messages, this field is int64, not uint64. Negative
                            // counts are legal but always take 10 bytes on the wire.
                            this.count = input.readInt64();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetBuilder();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Counter.getDefaultInstance();
            }

            public final Counter buildCounter() {
                Counter result = buildPartialCounter();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite build() {
                return buildCounter();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialCounter();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Counter.getDefaultInstance();
            }

            public final Counter buildPartialCounter() {
                // The count is copied unconditionally, but hasCount() on the result depends only
                // on the copied bit.
                Counter result = new Counter(this, (byte) 0);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.count = this.count;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // The cast throws ClassCastException if other is not a Counter.
                return mergeFrom((Counter) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }

        Counter(CounterBuilder builder, byte b) {
            this(builder);
        }

        public static CounterBuilder create() {
            return CounterBuilder.create();
        }

        private Counter(CounterBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Counter() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static CounterBuilder newBuilder(Counter prototype) {
            return CounterBuilder.create().mergeFrom(prototype);
        }

        public static Counter getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                // Must stay writeInt64 to match readInt64 in mergeFromInput and computeInt64Size
                // in getSerializedSize. Otherwise the written bytes and the cached size disagree.
                output.writeInt64(1, this.count);
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return CounterBuilder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so this caches and returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return CounterBuilder.create().mergeFrom(this);
        }

        @Override
        public final int getSerializedSize() {
            // -1 is the uncomputed sentinel.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size_memoized = 0;
            if ((this.bitField & 1) == 1) {
                // A negative count costs 1 tag byte plus 10 varint bytes, which is 11 bytes. A
                // count of 1 costs 2 bytes.
                size_memoized = 0 + CodedOutputStream.computeInt64Size(1, this.count);
            }
            // The size is stored once it is fully computed, and later calls return it directly.
            this.memoizedSerializedSize = size_memoized;
            return size_memoized;
        }

        public final boolean hasCount() {
            return (this.bitField & 1) == 1;
        }

        public final long getCount() {
            return this.count;
        }
    }

    public interface CounterOrBuilder extends MessageLiteOrBuilder {}
}
