/*
 * Defines read-only protocol buffer lite messages and the mutable builders that create them, parse
 * them from a CodedInputStream and write them to a CodedOutputStream. Each message keeps optional
 * scalar and sub-message presence in a bitField0 mask, and caches its serialized size the first
 * time getSerializedSize runs. A Builder collects values through setters, mergeFrom or stream
 * parsing; buildPartialMessage then copies scalars and presence bits into a new message and hands
 * over sub-messages and lists by reference. CompositeMessage holds a UInt64Int32Message, a
 * UInt64Info and a UInt64Value. UInt64Int32Nested holds an Int32ListMessage, whose items are
 * BytesListMessage, whose two lists hold UInt64TripleMessage.
 */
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

/**
 * Protocol buffer messages and their builders.
 */
public final class ProtocolMessages {
    /**
     * None of these OrBuilder interfaces adds anything to MessageLiteOrBuilder; a message and its
     * Builder both implement the matching one, so code typed against the interface can take
     * either.
     */
    public interface UInt64TripleMessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64Int32PairOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64Int32NestedOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64Int32MessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64InfoOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64ValueOrBuilder extends MessageLiteOrBuilder {
    }

    public interface UInt64DataOrBuilder extends MessageLiteOrBuilder {
    }

    public interface Int32ListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BytesListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface CompositeMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with one optional uint64 at field number 1. Presence lives in bit 1 of bitField0, so
     * a value explicitly set to 0 is still written and reported by hasValue, while an unset value
     * is skipped.
     */
    public static final class UInt64Value extends GeneratedMessageLite implements UInt64ValueOrBuilder {
        /**
         * Shared empty instance with bitField0 at 0; builders and merge code compare against it by
         * identity, so it must stay the single object that getDefaultInstance returns.
         */
        private static final UInt64Value defaultInstance;
        private int bitField0;
        /**
         * Tri-state cache for isInitialized: -1 means not yet checked and 1 means initialized;
         * this type has no required fields, so the first check stores 1.
         */
        private int memoizedIsInitialized = -1;
        /**
         * Cached result of getSerializedSize, -1 until first computed; no method of the message
         * changes its fields after the builder fills them, so the cached number stays correct.
         */
        private int memoizedSerializedSize = -1;
        private long value;

        static {
            // The default instance is created once at class load; its value is 0 and no presence
            // bit is set, so writeTo emits nothing for it.
            defaultInstance = new UInt64Value();
            defaultInstance.value = 0L;
        }

        private UInt64Value(Builder builder) {
            super(builder);
        }

        private UInt64Value() {
        }

        public static UInt64Value getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only the fields whose presence bit is set in prototype; passing the default
         * instance yields an empty builder.
         */
        public static Builder newBuilder(UInt64Value prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Mask 1 is the presence flag for field 1; getValue returns 0 rather than failing when
         * this is false.
         */
        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * readUInt64 and writeUInt64 move the raw 64 bits in a Java long, so unsigned values above
         * Long.MAX_VALUE show up here as negative numbers.
         */
        public final long getValue() {
            return this.value;
        }

        /**
         * Only the memoized flag is consulted; with no required fields the result is true on every
         * call, which also means buildMessage cannot throw for this type.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * getSerializedSize runs first so the size cache is filled before bytes go out; the value
         * is written as tag 8 (field 1, varint wire type) followed by its varint.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
        }

        /**
         * Sums the tag and varint bytes of the present field once and caches the total. Example:
         * value 300 takes 1 tag byte plus 2 varint bytes, giving 3; value 0 with its bit set still
         * costs 2; an unset field costs 0.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates Java serialization replacement to the GeneratedMessageLite base class.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The returned builder gets a copy of this message's set fields; later changes to that
         * builder do not reach this message.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Package-level constructor called from Builder.buildPartialMessage; the byte argument is
         * ignored and the call goes straight to the private builder constructor.
         */
        UInt64Value(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Mutable counterpart of UInt64Value. Its bitField0 uses the same mask as the message, and
         * each buildPartialMessage call turns its current state into a new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64ValueOrBuilder {
            private int bitField0;
            private long value;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Runs the base class's clear_2 before resetting its own state; -2 is ~1, so only the
             * field 1 presence bit is cleared, and the value returns to 0.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.bitField0 &= -2;
                return this;
            }

            /**
             * Snapshots this builder with buildPartialMessage and merges that snapshot into a
             * fresh builder, so the copy has the same value and presence bit and the two builders
             * then change independently.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Sets the presence bit along with the value, even for 0, so the field will be written
             * explicitly.
             */
            public final Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value = value;
                return this;
            }

            /**
             * Builds first and checks afterwards; because the message reports initialized on every
             * call, the exception branch is not reached for this type.
             */
            public final UInt64Value buildMessage() {
                UInt64Value result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The value is copied whatever the presence bit says, and the result's mask is
             * normalized to exactly 0 or 1; each call returns a distinct message object.
             */
            public final UInt64Value buildPartialMessage() {
                UInt64Value result = new UInt64Value(this, (byte) 0);
                int toBitField0 = (this.bitField0 & 1) == 1 ? 1 : 0;
                result.value = this.value;
                result.bitField0 = toBitField0;
                return result;
            }

            /**
             * Reads tags until readTag returns 0 at end of input. A protobuf tag is the field
             * number shifted left by three, ORed with the wire type, so 8 means field 1 as a
             * varint; a repeated field 1 overwrites the earlier value. Any other tag goes to
             * parseUnknownField, and parsing stops as soon as that returns false.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Copies value only when other is not the default instance and has the field set; an
             * absent field in other leaves this builder's value and bit untouched.
             */
            public final Builder mergeFrom(UInt64Value other) {
                if (!(other == UInt64Value.getDefaultInstance() || !other.hasValue())) {
                    long value = other.getValue();
                    this.bitField0 |= 1;
                    this.value = value;
                }
                return this;
            }

            /**
             * build and buildPartial are the MessageLite entry points and route to buildMessage
             * and buildPartialMessage.
             */
            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            /**
             * clear and clear_2 both route to resetFields, so either one empties this builder in
             * place and returns it.
             */
            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
            }

            /**
             * clone_3, clone_4, clone_2 and clone all return copy(), so each gives an independent
             * builder holding the same field values.
             */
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

            /**
             * Both default-instance accessors on the builder return the message type's shared
             * default instance, not a builder.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return UInt64Value.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Value.getDefaultInstance();
            }

            /**
             * Reports initialized without checking any field, matching the message, which has no
             * required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream merge overrides route to mergeFromStream, so all stream parsing for this
             * type goes through one loop.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * The cast throws ClassCastException when handed a different message type; otherwise
             * this is the typed mergeFrom above.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Value) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Same shape as UInt64Value: one optional uint64 at field number 1 with presence in bit 1 of
     * bitField0, kept as its own type so CompositeMessage can hold it as field 2, apart from its
     * field 3.
     */
    public static final class UInt64Info extends GeneratedMessageLite implements UInt64InfoOrBuilder {
        private static final UInt64Info defaultInstance;
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Holds 0 when the field is absent; hasValue, not this number, tells whether field 1 was
         * present.
         */
        private long value;

        static {
            // As in UInt64Value, the default instance carries no presence bit and serializes to
            // zero bytes.
            defaultInstance = new UInt64Info();
            defaultInstance.value = 0L;
        }

        private UInt64Info(Builder builder) {
            super(builder);
        }

        private UInt64Info() {
        }

        public static UInt64Info getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UInt64Info prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fills the size cache first; with bit 1 clear nothing is written, so the default instance
         * produces an empty byte sequence.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
        }

        /**
         * Example: value 1 costs 1 tag byte and 1 varint byte, so the cached size is 2; values of
         * 128 or more need a second varint byte, giving 3.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Goes through newBuilder(prototype), so only fields set on this message are copied
            // into the new builder.
            return newBuilder(this);
        }

        UInt64Info(Builder builder, byte b) {
            this(builder);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64InfoOrBuilder {
            private int bitField0;
            private long value;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * -2 clears only bit 1; the value is zeroed too, so a later buildPartialMessage
             * reproduces the default state.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.bitField0 &= -2;
                return this;
            }

            /**
             * The builder returned shares nothing mutable with this one, since the only field is a
             * primitive.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            public final Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value = value;
                return this;
            }

            public final UInt64Info buildMessage() {
                UInt64Info result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The value is copied without checking the bit; in this builder it is 0 whenever bit 1
             * is clear, because only setValue, mergeFrom and mergeFromStream change it and each of
             * them also sets the bit.
             */
            public final UInt64Info buildPartialMessage() {
                UInt64Info result = new UInt64Info(this, (byte) 0);
                int toBitField0 = (this.bitField0 & 1) == 1 ? 1 : 0;
                result.value = this.value;
                result.bitField0 = toBitField0;
                return result;
            }

            /**
             * Same loop as in UInt64Value: tag 8 carries field 1, the last occurrence wins, and
             * other tags go to parseUnknownField until it returns false or readTag returns 0.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * A set field in other replaces this builder's value. Example: builder holds 7 and
             * other holds 9, so the result is 9; if other leaves the field unset, the builder
             * keeps 7.
             */
            public final Builder mergeFrom(UInt64Info other) {
                if (!(other == UInt64Info.getDefaultInstance() || !other.hasValue())) {
                    long value = other.getValue();
                    this.bitField0 |= 1;
                    this.value = value;
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64Info.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Info.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Routes the generic merge to the typed one; passing a message of another type fails
             * with ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Info) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Another single-field type with the UInt64Value layout: optional uint64 at field number 1,
     * presence in bit 1 of bitField0.
     */
    public static final class UInt64Data extends GeneratedMessageLite implements UInt64DataOrBuilder {
        private static final UInt64Data defaultInstance;
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Value of field 1, 0 when unset; presence is read from bitField0, not from this field.
         */
        private long value;

        static {
            // The default instance has value 0 and no bits, so getSerializedSize returns 0 for it.
            defaultInstance = new UInt64Data();
            defaultInstance.value = 0L;
        }

        private UInt64Data(Builder builder) {
            super(builder);
        }

        private UInt64Data() {
        }

        public static UInt64Data getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UInt64Data prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Bytes are written only for a present field, as tag 8 followed by the varint of value.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
        }

        /**
         * Example: an unsigned value of 2^63, stored as a negative long, needs the maximum 10
         * varint bytes, so with its tag the cached size becomes 11.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Delegates to the private constructor; the byte argument plays no part.
         */
        UInt64Data(Builder builder, byte b) {
            this(builder);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64DataOrBuilder {
            private int bitField0;
            private long value;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * The base class's clear_2 runs first; then value is zeroed and -2 clears the presence
             * bit for field 1.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.bitField0 &= -2;
                return this;
            }

            /**
             * Round-trips through a partial message, so the new builder holds the same value and
             * bit 1 state.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Marks field 1 present before storing the value, so 0 set here is written as an
             * explicit field.
             */
            public final Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value = value;
                return this;
            }

            /**
             * Throws only when isInitialized is false, which this type never reports.
             */
            public final UInt64Data buildMessage() {
                UInt64Data result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Each call creates a new UInt64Data; the presence mask is reduced to bit 1 alone.
             */
            public final UInt64Data buildPartialMessage() {
                UInt64Data result = new UInt64Data(this, (byte) 0);
                int toBitField0 = (this.bitField0 & 1) == 1 ? 1 : 0;
                result.value = this.value;
                result.bitField0 = toBitField0;
                return result;
            }

            /**
             * Unknown input such as a varint at field 2 (tag 16) is handed to parseUnknownField;
             * the loop then continues with the next tag.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Merging the default instance or a message without field 1 returns this builder
             * unchanged.
             */
            public final Builder mergeFrom(UInt64Data other) {
                if (!(other == UInt64Data.getDefaultInstance() || !other.hasValue())) {
                    long value = other.getValue();
                    this.bitField0 |= 1;
                    this.value = value;
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64Data.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Data.getDefaultInstance();
            }

            /**
             * Always true: this builder has no required fields to check.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Generic merge entry point; the cast requires other to be a UInt64Data.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Data) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Two optional fields: uint64 value at field 1 (bit 1) and int32 count at field 2 (bit 2).
     * CompositeMessage stores one of these as its field 1.
     */
    public static final class UInt64Int32Message extends GeneratedMessageLite implements UInt64Int32MessageOrBuilder {
        private static final UInt64Int32Message defaultInstance;
        private int bitField0;
        /**
         * Holds field 2; hasCount, which tests mask 2, tells whether it was set, since 0 is also
         * what an absent field reads as.
         */
        private int count;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value;

        static {
            // Both fields of the default instance are 0 and its presence mask is 0, so it
            // serializes to nothing.
            defaultInstance = new UInt64Int32Message();
            defaultInstance.value = 0L;
            defaultInstance.count = 0;
        }

        private UInt64Int32Message(Builder builder) {
            super(builder);
        }

        private UInt64Int32Message() {
        }

        public static UInt64Int32Message getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UInt64Int32Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        /**
         * Mask 2 is the presence bit for field 2, independent of bit 1 for value.
         */
        public final boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields go out in field-number order, value then count; each is skipped when its presence
         * bit is clear.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                // writeInt32 sign-extends a negative count to 64 bits, so its varint takes 10
                // bytes.
                output.writeInt32(2, this.count);
            }
        }

        /**
         * Example: value 5 and count -1, both set, give 2 bytes for field 1 plus 1 tag byte and 10
         * varint bytes for field 2, so the cached size is 13.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.count);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        UInt64Int32Message(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Mutable counterpart of UInt64Int32Message; its bits 1 and 2 mirror the message's
         * presence bits one for one.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64Int32MessageOrBuilder {
            private int bitField0;
            private int count;
            private long value;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.count = 0;
                // -4 is ~3, clearing bits 1 and 2 in one step after both fields are zeroed.
                this.bitField0 &= -4;
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Marks field 2 present; negative counts are accepted and cost 10 varint bytes when
             * written.
             */
            public final Builder setCount(int count) {
                this.bitField0 |= 2;
                this.count = count;
                return this;
            }

            public final Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value = value;
                return this;
            }

            public final UInt64Int32Message buildMessage() {
                UInt64Int32Message result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Rebuilds the presence mask from this builder's bits 1 and 2; both values are copied
             * unconditionally, as each stays 0 while its bit is clear.
             */
            public final UInt64Int32Message buildPartialMessage() {
                int toBitField0 = 0;
                UInt64Int32Message result = new UInt64Int32Message(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.value = this.value;
                if ((this.bitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.count = this.count;
                result.bitField0 = toBitField0;
                return result;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        // Tag 16 is field 2 with varint wire type; readInt32 keeps the low 32 bits
                        // of the varint, so the 10-byte form of -1 comes back as -1.
                        case 16:
                            builder.bitField0 |= 2;
                            builder.count = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Each field is merged on its own presence bit. Example: builder has value 7 and count
             * 3, other has only count 9, so the builder ends with value 7 and count 9.
             */
            public final Builder mergeFrom(UInt64Int32Message other) {
                if (other != UInt64Int32Message.getDefaultInstance()) {
                    if (other.hasValue()) {
                        long value = other.getValue();
                        this.bitField0 |= 1;
                        this.value = value;
                    }
                    if (other.hasCount()) {
                        int count = other.getCount();
                        this.bitField0 |= 2;
                        this.count = count;
                    }
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64Int32Message.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Int32Message.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Typed merge after a cast; a different message type raises ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Int32Message) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Like UInt64Int32Message plus an optional message field 3 (bit 4) holding an
     * Int32ListMessage. Its builder has no setters, so values arrive only through mergeFrom or
     * stream parsing.
     */
    public static final class UInt64Int32Nested extends GeneratedMessageLite implements UInt64Int32NestedOrBuilder {
        private static final UInt64Int32Nested defaultInstance;
        private int bitField0;
        private int count;
        /**
         * Not null in instances built here: the default instance and every builder start from
         * Int32ListMessage's default instance.
         */
        private Int32ListMessage nested;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value;

        static {
            // The nested field starts as Int32ListMessage's own default instance, which forces
            // that class to initialize first.
            defaultInstance = new UInt64Int32Nested();
            defaultInstance.value = 0L;
            defaultInstance.count = 0;
            defaultInstance.nested = Int32ListMessage.getDefaultInstance();
        }

        private UInt64Int32Nested(Builder builder) {
            super(builder);
        }

        private UInt64Int32Nested() {
        }

        public static UInt64Int32Nested getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UInt64Int32Nested prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        public final boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getCount() {
            return this.count;
        }

        /**
         * Mask 4 is the presence bit for field 3; getNested returns the Int32ListMessage default
         * instance, not null, while this is false.
         */
        public final boolean hasNested() {
            return (this.bitField0 & 4) == 4;
        }

        public final Int32ListMessage getNested() {
            return this.nested;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * The nested message is written as tag 26, then its length, then its bytes; the
         * getSerializedSize call above has already sized it, so the length prefix uses its cached
         * size.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.count);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeMessage(3, this.nested);
            }
        }

        /**
         * Example: value 1, count 2 and a nested message holding only value 3 give 2 + 2 + (1 tag
         * + 1 length + 2 body) = 8.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // The nested size comes from computeMessageSize, which includes the tag and the length
            // prefix as well as the body.
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.count);
            }
            if ((this.bitField0 & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, this.nested);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Delegates to the private constructor; the byte value is ignored.
         */
        UInt64Int32Nested(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Builder for UInt64Int32Nested; bits 1, 2 and 4 of its bitField0 match the message's
         * presence bits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64Int32NestedOrBuilder {
            private int bitField0;
            private int count;
            private Int32ListMessage nested;
            private long value;

            /**
             * Starts with the nested default so merge and parse code can compare against it and
             * never see null.
             */
            private Builder() {
                this.nested = Int32ListMessage.getDefaultInstance();
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Clears bits 1 and 2 with -4, then bit for mask 4 with -5 once nested is back to its
             * default.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.count = 0;
                this.bitField0 &= -4;
                this.nested = Int32ListMessage.getDefaultInstance();
                this.bitField0 &= -5;
                return this;
            }

            /**
             * The snapshot used for copying shares the nested message by reference rather than
             * rebuilding it.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Scalars are copied and presence bits rebuilt one by one; the nested message is
             * handed over as is, so builder and result point at the same Int32ListMessage.
             */
            public final UInt64Int32Nested buildPartialMessage() {
                int toBitField0 = 0;
                UInt64Int32Nested result = new UInt64Int32Nested(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.value = this.value;
                if ((this.bitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.count = this.count;
                if ((this.bitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.nested = this.nested;
                result.bitField0 = toBitField0;
                return result;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        case 16:
                            builder.bitField0 |= 2;
                            builder.count = input.readInt32();
                            break;
                        // Tag 26 is field 3, length-delimited. The sub-builder is seeded with the
                        // current nested value when bit 4 is set, so a repeated field 3 merges: a
                        // first occurrence with value 1 and a second with items [x] leave value 1
                        // and items [x].
                        case 26:
                            Int32ListMessage.Builder subBuilder = Int32ListMessage.newBuilder();
                            if ((builder.bitField0 & 4) == 4) {
                                subBuilder.mergeFrom(builder.nested);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartialMessage on the sub-builder freezes its item list before
                            // the result is stored here.
                            builder.nested = subBuilder.buildPartialMessage();
                            builder.bitField0 |= 4;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            public final Builder mergeFrom(UInt64Int32Nested other) {
                if (other != UInt64Int32Nested.getDefaultInstance()) {
                    if (other.hasValue()) {
                        long value = other.getValue();
                        this.bitField0 |= 1;
                        this.value = value;
                    }
                    if (other.hasCount()) {
                        int count = other.getCount();
                        this.bitField0 |= 2;
                        this.count = count;
                    }
                    // Merges into the existing nested message when this builder already holds a
                    // non-default one; otherwise adopts other's reference. Example: this nested
                    // value 4 with items [a] and other nested items [b] give value 4 with items
                    // [a, b].
                    if (other.hasNested()) {
                        Int32ListMessage nested = other.getNested();
                        if ((this.bitField0 & 4) == 4 && this.nested != Int32ListMessage.getDefaultInstance()) {
                            nested = Int32ListMessage.newBuilder(this.nested).mergeFrom(nested).buildPartialMessage();
                        }
                        this.nested = nested;
                        this.bitField0 |= 4;
                    }
                }
                return this;
            }

            /**
             * Performs the initialization check inline because this builder has no buildMessage
             * method; the check passes on every call, since the message reports initialized.
             */
            @Override
            public final MessageLite build() {
                UInt64Int32Nested result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64Int32Nested.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Int32Nested.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Generic merge entry; other must be a UInt64Int32Nested or the cast fails.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Int32Nested) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Holds three optional sub-messages: info (UInt64Int32Message, field 1, bit 1), detail
     * (UInt64Info, field 2, bit 2) and extra (UInt64Value, field 3, bit 4); unset fields hold the
     * matching default instance.
     */
    public static final class CompositeMessage extends GeneratedMessageLite implements CompositeMessageOrBuilder {
        private static final CompositeMessage defaultInstance;
        private int bitField0;
        private UInt64Info detail;
        private UInt64Value extra;
        private UInt64Int32Message info;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // All three fields point at their types' default instances, with bitField0 left at 0.
            defaultInstance = new CompositeMessage();
            defaultInstance.info = UInt64Int32Message.getDefaultInstance();
            defaultInstance.detail = UInt64Info.getDefaultInstance();
            defaultInstance.extra = UInt64Value.getDefaultInstance();
        }

        private CompositeMessage(Builder builder) {
            super(builder);
        }

        private CompositeMessage() {
        }

        public static CompositeMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(CompositeMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tests bit 1; getInfo still returns the UInt64Int32Message default instance when this is
         * false.
         */
        public final boolean hasInfo() {
            return (this.bitField0 & 1) == 1;
        }

        public final UInt64Int32Message getInfo() {
            return this.info;
        }

        public final boolean hasDetail() {
            return (this.bitField0 & 2) == 2;
        }

        public final UInt64Info getDetail() {
            return this.detail;
        }

        public final boolean hasExtra() {
            return (this.bitField0 & 4) == 4;
        }

        public final UInt64Value getExtra() {
            return this.extra;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each present sub-message is written as a length-delimited record in field order; sizes
         * cached by the getSerializedSize call above supply the length prefixes.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeMessage(1, this.info);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeMessage(2, this.detail);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeMessage(3, this.extra);
            }
        }

        /**
         * Example: info with value 1 (2-byte body) and extra with value 2 (2-byte body) give (1 +
         * 1 + 2) + (1 + 1 + 2) = 8; an unset detail adds nothing.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, this.info);
            }
            if ((this.bitField0 & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, this.detail);
            }
            if ((this.bitField0 & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, this.extra);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        CompositeMessage(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Builder whose setters take sub-builders rather than messages; merges and parsing combine
         * new data with the sub-messages it already holds.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements CompositeMessageOrBuilder {
            private int bitField0;
            private UInt64Info detail;
            private UInt64Value extra;
            private UInt64Int32Message info;

            /**
             * Each field starts at its type's default instance so later identity checks against
             * those defaults work.
             */
            private Builder() {
                this.info = UInt64Int32Message.getDefaultInstance();
                this.detail = UInt64Info.getDefaultInstance();
                this.extra = UInt64Value.getDefaultInstance();
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Every field goes back to its type's default instance with its bit cleared: -2, -3
             * and -5 clear masks 1, 2 and 4.
             */
            private Builder resetFields() {
                super.clear_2();
                this.info = UInt64Int32Message.getDefaultInstance();
                this.bitField0 &= -2;
                this.detail = UInt64Info.getDefaultInstance();
                this.bitField0 &= -3;
                this.extra = UInt64Value.getDefaultInstance();
                this.bitField0 &= -5;
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Stores a message built from builderForValue at this moment and replaces any earlier
             * info without merging; later edits to builderForValue do not reach this builder.
             */
            public final Builder setInfo(UInt64Int32Message.Builder builderForValue) {
                this.info = builderForValue.buildMessage();
                this.bitField0 |= 1;
                return this;
            }

            /**
             * Same replace-not-merge rule as setInfo, for field 2.
             */
            public final Builder setDetail(UInt64Info.Builder builderForValue) {
                this.detail = builderForValue.buildMessage();
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Same replace-not-merge rule as setInfo, for field 3.
             */
            public final Builder setExtra(UInt64Value.Builder builderForValue) {
                this.extra = builderForValue.buildMessage();
                this.bitField0 |= 4;
                return this;
            }

            public final CompositeMessage buildMessage() {
                CompositeMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Sub-messages are passed by reference into the result; bits 1, 2 and 4 are copied
             * individually.
             */
            public final CompositeMessage buildPartialMessage() {
                int toBitField0 = 0;
                CompositeMessage result = new CompositeMessage(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.info = this.info;
                if ((this.bitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.detail = this.detail;
                if ((this.bitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.extra = this.extra;
                result.bitField0 = toBitField0;
                return result;
            }

            /**
             * Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type. Each
             * case seeds a sub-builder with the current value when its bit is set, so a field
             * repeated in the stream merges into the earlier occurrence instead of replacing it.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 10:
                            // Example: info arriving first with value 1 and again with count 2
                            // ends as one info holding both value 1 and count 2.
                            UInt64Int32Message.Builder subBuilder = UInt64Int32Message.newBuilder();
                            if ((builder.bitField0 & 1) == 1) {
                                subBuilder.mergeFrom(builder.info);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            builder.info = subBuilder.buildPartialMessage();
                            builder.bitField0 |= 1;
                            break;
                        case 18:
                            UInt64Info.Builder subBuilder2 = UInt64Info.newBuilder();
                            if ((builder.bitField0 & 2) == 2) {
                                subBuilder2.mergeFrom(builder.detail);
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            builder.detail = subBuilder2.buildPartialMessage();
                            builder.bitField0 |= 2;
                            break;
                        case 26:
                            UInt64Value.Builder subBuilder3 = UInt64Value.newBuilder();
                            if ((builder.bitField0 & 4) == 4) {
                                subBuilder3.mergeFrom(builder.extra);
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            builder.extra = subBuilder3.buildPartialMessage();
                            builder.bitField0 |= 4;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Each present sub-message in other is merged into this builder's one when this
             * builder already has a non-default value, otherwise adopted by reference. Example:
             * builder info value 1 and other info count 2 give info value 1, count 2; an absent
             * detail in other leaves detail unchanged.
             */
            public final Builder mergeFrom(CompositeMessage other) {
                if (other != CompositeMessage.getDefaultInstance()) {
                    if (other.hasInfo()) {
                        UInt64Int32Message info = other.getInfo();
                        if ((this.bitField0 & 1) == 1 && this.info != UInt64Int32Message.getDefaultInstance()) {
                            info = UInt64Int32Message.newBuilder(this.info).mergeFrom(info).buildPartialMessage();
                        }
                        this.info = info;
                        this.bitField0 |= 1;
                    }
                    if (other.hasDetail()) {
                        UInt64Info detail = other.getDetail();
                        if ((this.bitField0 & 2) == 2 && this.detail != UInt64Info.getDefaultInstance()) {
                            detail = UInt64Info.newBuilder(this.detail).mergeFrom(detail).buildPartialMessage();
                        }
                        this.detail = detail;
                        this.bitField0 |= 2;
                    }
                    if (other.hasExtra()) {
                        UInt64Value extra = other.getExtra();
                        if ((this.bitField0 & 4) == 4 && this.extra != UInt64Value.getDefaultInstance()) {
                            extra = UInt64Value.newBuilder(this.extra).mergeFrom(extra).buildPartialMessage();
                        }
                        this.extra = extra;
                        this.bitField0 |= 4;
                    }
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return CompositeMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return CompositeMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Generic merge entry; the cast demands a CompositeMessage.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((CompositeMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Holds optional bytes data at field 1 and two repeated lists of UInt64TripleMessage at fields
     * 2 and 3. Only data has a presence bit; an empty list simply writes nothing.
     */
    public static final class BytesListMessage extends GeneratedMessageLite implements BytesListMessageOrBuilder {
        private static final BytesListMessage defaultInstance;
        private int bitField0;
        /**
         * ByteString.EMPTY rather than null while unset.
         */
        private ByteString data;
        /**
         * Field 2 entries; in instances built here this is emptyList or an unmodifiable wrapper,
         * so a built message cannot be changed through getItemsList.
         */
        private List<UInt64TripleMessage> items;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Field 3 entries, kept apart from items and written after them.
         */
        private List<UInt64TripleMessage> otherItems;

        static {
            defaultInstance = new BytesListMessage();
            defaultInstance.data = ByteString.EMPTY;
            defaultInstance.items = Collections.emptyList();
            defaultInstance.otherItems = Collections.emptyList();
        }

        private BytesListMessage(Builder builder) {
            super(builder);
        }

        private BytesListMessage() {
        }

        public static BytesListMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * This type has no newBuilder(prototype); toBuilder reaches the same result through
         * Builder.create().mergeFrom.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasData() {
            return (this.bitField0 & 1) == 1;
        }

        public final ByteString getData() {
            return this.data;
        }

        /**
         * Returns the stored list itself; as it is emptyList or an unmodifiable view, an add or
         * remove on it throws UnsupportedOperationException.
         */
        public final List<UInt64TripleMessage> getItemsList() {
            return this.items;
        }

        public final List<UInt64TripleMessage> getOtherItemsList() {
            return this.otherItems;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Every list element becomes its own field record, all of items (field 2) in list order,
         * then all of otherItems (field 3); nothing is packed.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeBytes(1, this.data);
            }
            for (int i = 0; i < this.items.size(); i++) {
                output.writeMessage(2, this.items.get(i));
            }
            for (int i2 = 0; i2 < this.otherItems.size(); i2++) {
                output.writeMessage(3, this.otherItems.get(i2));
            }
        }

        /**
         * Example: data of 5 bytes costs 1 + 1 + 5 = 7, and one item with only first = 1 adds 1
         * tag + 1 length + 2 body = 4, so the cached size is 11.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, this.data);
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            for (int i2 = 0; i2 < this.otherItems.size(); i2++) {
                size += CodedOutputStream.computeMessageSize(3, this.otherItems.get(i2));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Fills a fresh builder from this message; its lists are shared until the builder
            // first adds to one.
            return Builder.create().mergeFrom(this);
        }

        BytesListMessage(Builder builder, byte b) {
            this(builder);
        }

        /**
         * In this builder bit 1 marks data as present, but bits 2 and 4 mean the items or
         * otherItems list is a private ArrayList this builder may change. Only bit 1 is carried
         * into the built message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements BytesListMessageOrBuilder {
            private int bitField0;
            private ByteString data;
            private List<UInt64TripleMessage> items;
            private List<UInt64TripleMessage> otherItems;

            /**
             * Both lists start as emptyList with their ownership bits clear, so the first add
             * copies into an ArrayList.
             */
            private Builder() {
                this.data = ByteString.EMPTY;
                this.items = Collections.emptyList();
                this.otherItems = Collections.emptyList();
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Lists go back to emptyList and their ownership bits are cleared, so earlier lists
             * handed to built messages are never touched again.
             */
            private Builder resetFields() {
                super.clear_2();
                this.data = ByteString.EMPTY;
                this.bitField0 &= -2;
                this.items = Collections.emptyList();
                this.bitField0 &= -3;
                this.otherItems = Collections.emptyList();
                this.bitField0 &= -5;
                return this;
            }

            /**
             * buildPartialMessage freezes this builder's lists and clears its ownership bits, so
             * afterwards both builders share unmodifiable lists until one of them adds, which
             * copies first.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Copy-on-write step: when bit 2 is clear, the current list is copied into a new
             * ArrayList. Example: after mergeFrom adopted a 2-element list, the first add copies
             * both entries and then appends, giving 3, while the source list keeps 2.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField0 & 2) != 2) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField0 |= 2;
                }
            }

            /**
             * Field 3 counterpart of ensureItemsIsMutable, keyed on bit 4.
             */
            private void ensureOtherItemsIsMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.otherItems = new ArrayList<>(this.otherItems);
                    this.bitField0 |= 4;
                }
            }

            /**
             * Data and its presence bit are copied; each list is wrapped unmodifiable when this
             * builder owns it and then shared with the result.
             */
            public final BytesListMessage buildPartialMessage() {
                int toBitField0 = 0;
                BytesListMessage result = new BytesListMessage(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.data = this.data;
                if ((this.bitField0 & 2) == 2) {
                    // Clearing bit 2 after wrapping hands the list to the message; the next add on
                    // this builder copies it first, so the built message does not change
                    // afterwards.
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= -3;
                }
                result.items = this.items;
                if ((this.bitField0 & 4) == 4) {
                    this.otherItems = Collections.unmodifiableList(this.otherItems);
                    this.bitField0 &= -5;
                }
                result.otherItems = this.otherItems;
                result.bitField0 = toBitField0;
                return result;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        // Tag 10 is field 1, length-delimited; a later occurrence replaces the
                        // earlier data.
                        case 10:
                            builder.bitField0 |= 1;
                            builder.data = input.readBytes();
                            break;
                        // Tag 18 is field 2; each occurrence appends one freshly parsed item, with
                        // no merging between occurrences.
                        case 18:
                            UInt64TripleMessage.Builder subBuilder = UInt64TripleMessage.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            UInt64TripleMessage item = subBuilder.buildPartialMessage();
                            builder.ensureItemsIsMutable();
                            builder.items.add(item);
                            break;
                        // Tag 26 is field 3; each occurrence appends one item to otherItems.
                        case 26:
                            UInt64TripleMessage.Builder subBuilder2 = UInt64TripleMessage.newBuilder();
                            input.readMessage(subBuilder2, extensionRegistry);
                            UInt64TripleMessage otherItem = subBuilder2.buildPartialMessage();
                            builder.ensureOtherItemsIsMutable();
                            builder.otherItems.add(otherItem);
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Data is replaced when other has it; lists are appended, and an empty list in this
             * builder adopts other's list without copying.
             */
            public final Builder mergeFrom(BytesListMessage other) {
                if (other != BytesListMessage.getDefaultInstance()) {
                    if (other.hasData()) {
                        ByteString value = other.getData();
                        // A null data in other raises NullPointerException here, before this
                        // builder's state changes.
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 1;
                        this.data = value;
                    }
                    // Lists append rather than replace. Example: this items [a] and other items
                    // [b, c] give [a, b, c].
                    if (!other.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            // Share the other message's immutable list until this builder needs to modify it
                            this.items = other.items;
                            this.bitField0 &= -3;
                        } else {
                            ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }
                    }
                    // Same append-or-adopt handling for otherItems, with bit 4 as the ownership
                    // flag.
                    if (!other.otherItems.isEmpty()) {
                        if (this.otherItems.isEmpty()) {
                            this.otherItems = other.otherItems;
                            this.bitField0 &= -5;
                        } else {
                            ensureOtherItemsIsMutable();
                            this.otherItems.addAll(other.otherItems);
                        }
                    }
                }
                return this;
            }

            /**
             * Initialization check done inline, since this builder has no buildMessage; it passes
             * on every call here.
             */
            @Override
            public final MessageLite build() {
                BytesListMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return BytesListMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return BytesListMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((BytesListMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Optional int32 value at field 1 (bit 1) and a repeated list of BytesListMessage at field 2;
     * UInt64Int32Nested stores one as its field 3.
     */
    public static final class Int32ListMessage extends GeneratedMessageLite implements Int32ListMessageOrBuilder {
        private static final Int32ListMessage defaultInstance;
        private int bitField0;
        /**
         * Field 2 entries; emptyList or an unmodifiable wrapper in instances built here.
         */
        private List<BytesListMessage> items;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int value;

        static {
            // The default instance has value 0, no presence bit and an empty list, so it
            // serializes to zero bytes.
            defaultInstance = new Int32ListMessage();
            defaultInstance.value = 0;
            defaultInstance.items = Collections.emptyList();
        }

        private Int32ListMessage(Builder builder) {
            super(builder);
        }

        private Int32ListMessage() {
        }

        public static Int32ListMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Int32ListMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Returns 0 when field 1 is absent; hasValue tells the two apart.
         */
        public final int getValue() {
            return this.value;
        }

        /**
         * Returns the stored list itself, not a copy; changing it throws
         * UnsupportedOperationException.
         */
        public final List<BytesListMessage> getItemsList() {
            return this.items;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes value as tag 8 when present, then each item as its own field 2 record in list
         * order.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeInt32(1, this.value);
            }
            for (int i = 0; i < this.items.size(); i++) {
                output.writeMessage(2, this.items.get(i));
            }
        }

        /**
         * Example: value 7 costs 2, and one item whose data is 3 bytes has a 5-byte body, adding 1
         * + 1 + 5 = 7, so the cached size is 9.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.value);
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Unlike BytesListMessage, this type has newBuilder(prototype), which the call uses.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        Int32ListMessage(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Bit 1 is presence of value; bit 2 means items is an ArrayList this builder owns, as in
         * BytesListMessage.Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements Int32ListMessageOrBuilder {
            private int bitField0;
            private List<BytesListMessage> items;
            private int value;

            private Builder() {
                this.items = Collections.emptyList();
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * -2 clears value's presence and -3 drops list ownership after the list is reset to
             * emptyList.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0;
                this.bitField0 &= -2;
                this.items = Collections.emptyList();
                this.bitField0 &= -3;
                return this;
            }

            /**
             * The snapshot freezes this builder's list, so the copy and this builder share it
             * until either adds an item.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Copies items into a new ArrayList the first time after construction, build, reset or
             * adoption; later calls do nothing until bit 2 is cleared again.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField0 & 2) != 2) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField0 |= 2;
                }
            }

            /**
             * value and its bit are copied; items is wrapped and its ownership bit cleared when
             * owned, then shared with the result.
             */
            public final Int32ListMessage buildPartialMessage() {
                int toBitField0 = 0;
                Int32ListMessage result = new Int32ListMessage(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.value = this.value;
                if ((this.bitField0 & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= -3;
                }
                result.items = this.items;
                result.bitField0 = toBitField0;
                return result;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        // Tag 8 is field 1 as a varint; a later occurrence overwrites the earlier
                        // value.
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readInt32();
                            break;
                        // Tag 18 is field 2; each occurrence appends one parsed BytesListMessage.
                        case 18:
                            BytesListMessage.Builder subBuilder = BytesListMessage.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            BytesListMessage item = subBuilder.buildPartialMessage();
                            builder.ensureItemsIsMutable();
                            builder.items.add(item);
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * value is replaced when other has it; items append or are adopted. Example: this
             * value 1 with items [a], other value 2 with items [b], gives value 2 with items [a,
             * b].
             */
            public final Builder mergeFrom(Int32ListMessage other) {
                if (other != Int32ListMessage.getDefaultInstance()) {
                    if (other.hasValue()) {
                        int value = other.getValue();
                        this.bitField0 |= 1;
                        this.value = value;
                    }
                    if (!other.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            // Share the other message's immutable list until this builder needs to modify it
                            this.items = other.items;
                            this.bitField0 &= -3;
                        } else {
                            ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }
                    }
                }
                return this;
            }

            /**
             * Inline check, as there is no buildMessage here; it does not throw for this type.
             */
            @Override
            public final MessageLite build() {
                Int32ListMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return Int32ListMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Int32ListMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Int32ListMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * uint64 value at field 1 and two int32 fields, first at 2 and second at 3, each with its own
     * presence bit (1, 2 and 4).
     */
    public static final class UInt64Int32Pair extends GeneratedMessageLite implements UInt64Int32PairOrBuilder {
        private static final UInt64Int32Pair defaultInstance;
        private int bitField0;
        private int first;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Field 3; written as a sign-extended varint, like first.
         */
        private int second;
        private long value;

        static {
            defaultInstance = new UInt64Int32Pair();
            defaultInstance.value = 0L;
            defaultInstance.first = 0;
            defaultInstance.second = 0;
        }

        private UInt64Int32Pair(Builder builder) {
            super(builder);
        }

        private UInt64Int32Pair() {
        }

        public static UInt64Int32Pair getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UInt64Int32Pair prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value;
        }

        public final boolean hasFirst() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getFirst() {
            return this.first;
        }

        public final boolean hasSecond() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getSecond() {
            return this.second;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in number order, each only when its presence bit is set.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.first);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt32(3, this.second);
            }
        }

        /**
         * Example: value 1, first 2 and second -3 give 2 + 2 + (1 tag + 10 varint) = 15.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.first);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.second);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        UInt64Int32Pair(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Builder for UInt64Int32Pair; bits 1, 2 and 4 mirror the message's presence bits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64Int32PairOrBuilder {
            private int bitField0;
            private int first;
            private int second;
            private long value;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * -8 is ~7, clearing all three presence bits in one step after the fields are zeroed.
             */
            private Builder resetFields() {
                super.clear_2();
                this.value = 0L;
                this.first = 0;
                this.second = 0;
                this.bitField0 &= -8;
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Marks field 2 present, even when first is 0.
             */
            public final Builder setFirst(int first) {
                this.bitField0 |= 2;
                this.first = first;
                return this;
            }

            public final Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value = value;
                return this;
            }

            /**
             * Marks field 3 present, even when second is 0.
             */
            public final Builder setSecond(int second) {
                this.bitField0 |= 4;
                this.second = second;
                return this;
            }

            public final UInt64Int32Pair buildMessage() {
                UInt64Int32Pair result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Presence bits are copied one by one; values go over unconditionally, as each stays 0
             * while its bit is clear.
             */
            public final UInt64Int32Pair buildPartialMessage() {
                int toBitField0 = 0;
                UInt64Int32Pair result = new UInt64Int32Pair(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.value = this.value;
                if ((this.bitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.first = this.first;
                if ((this.bitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.second = this.second;
                result.bitField0 = toBitField0;
                return result;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.value = input.readUInt64();
                            break;
                        case 16:
                            builder.bitField0 |= 2;
                            builder.first = input.readInt32();
                            break;
                        // Tag 24 is field 3 as a varint; the low 32 bits become second.
                        case 24:
                            builder.bitField0 |= 4;
                            builder.second = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Each of the three fields is merged on its own presence bit; fields absent in other
             * keep this builder's values.
             */
            public final Builder mergeFrom(UInt64Int32Pair other) {
                if (other != UInt64Int32Pair.getDefaultInstance()) {
                    if (other.hasValue()) {
                        long value = other.getValue();
                        this.bitField0 |= 1;
                        this.value = value;
                    }
                    if (other.hasFirst()) {
                        int first = other.getFirst();
                        this.bitField0 |= 2;
                        this.first = first;
                    }
                    if (other.hasSecond()) {
                        int second = other.getSecond();
                        this.bitField0 |= 4;
                        this.second = second;
                    }
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64Int32Pair.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64Int32Pair.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64Int32Pair) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Three optional uint64 fields, first, second and third, at field numbers 1 to 3 with presence
     * bits 1, 2 and 4; BytesListMessage keeps lists of these.
     */
    public static final class UInt64TripleMessage extends GeneratedMessageLite implements UInt64TripleMessageOrBuilder {
        private static final UInt64TripleMessage defaultInstance;
        private int bitField0;
        private long first;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long second;
        private long third;

        static {
            defaultInstance = new UInt64TripleMessage();
            defaultInstance.first = 0L;
            defaultInstance.second = 0L;
            defaultInstance.third = 0L;
        }

        private UInt64TripleMessage(Builder builder) {
            super(builder);
        }

        private UInt64TripleMessage() {
        }

        public static UInt64TripleMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * There is no newBuilder(prototype) for this type; toBuilder goes through
         * Builder.create().mergeFrom instead.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final boolean hasFirst() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getFirst() {
            return this.first;
        }

        public final boolean hasSecond() {
            return (this.bitField0 & 2) == 2;
        }

        public final long getSecond() {
            return this.second;
        }

        public final boolean hasThird() {
            return (this.bitField0 & 4) == 4;
        }

        public final long getThird() {
            return this.third;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Present fields go out as tags 8, 16 and 24, each followed by the varint of its raw 64
         * bits.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.first);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeUInt64(2, this.second);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeUInt64(3, this.third);
            }
        }

        /**
         * Example: first = 1 and third = 200 give 2 + (1 tag + 2 varint) = 5; an absent second
         * adds nothing.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.first);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.second);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeUInt64Size(3, this.third);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fills a new builder with this message's set fields; the message stays unchanged by later
         * builder edits.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        UInt64TripleMessage(Builder builder, byte b) {
            this(builder);
        }

        /**
         * This builder has no setters; values come only from mergeFrom and stream parsing.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements UInt64TripleMessageOrBuilder {
            private int bitField0;
            private long first;
            private long second;
            private long third;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * -8 clears all three presence bits after the three values are zeroed.
             */
            private Builder resetFields() {
                super.clear_2();
                this.first = 0L;
                this.second = 0L;
                this.third = 0L;
                this.bitField0 &= -8;
                return this;
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Presence bits 1, 2 and 4 are copied individually; all three values are copied
             * whatever their bits say.
             */
            public final UInt64TripleMessage buildPartialMessage() {
                int toBitField0 = 0;
                UInt64TripleMessage result = new UInt64TripleMessage(this, (byte) 0);
                if ((this.bitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                result.first = this.first;
                if ((this.bitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.second = this.second;
                if ((this.bitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.third = this.third;
                result.bitField0 = toBitField0;
                return result;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 as varints; a repeated field overwrites its
             * earlier value.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Builder builder = this;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return builder;
                        case 8:
                            builder.bitField0 |= 1;
                            builder.first = input.readUInt64();
                            break;
                        case 16:
                            builder.bitField0 |= 2;
                            builder.second = input.readUInt64();
                            break;
                        case 24:
                            builder.bitField0 |= 4;
                            builder.third = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return builder;
                            }
                            break;
                    }
                }
            }

            /**
             * Each field set in other replaces the builder's value; the default instance
             * contributes nothing.
             */
            public final Builder mergeFrom(UInt64TripleMessage other) {
                if (other != UInt64TripleMessage.getDefaultInstance()) {
                    if (other.hasFirst()) {
                        long first = other.getFirst();
                        this.bitField0 |= 1;
                        this.first = first;
                    }
                    if (other.hasSecond()) {
                        long second = other.getSecond();
                        this.bitField0 |= 2;
                        this.second = second;
                    }
                    if (other.hasThird()) {
                        long third = other.getThird();
                        this.bitField0 |= 4;
                        this.third = third;
                    }
                }
                return this;
            }

            /**
             * Inline initialization check, since this builder has no buildMessage; it passes on
             * every call.
             */
            @Override
            public final MessageLite build() {
                UInt64TripleMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return UInt64TripleMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return UInt64TripleMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((UInt64TripleMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }
}
