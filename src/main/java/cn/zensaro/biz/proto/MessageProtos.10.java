package cn.zensaro.biz.proto;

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
    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BodyOrBuilder2 extends MessageLiteOrBuilder {
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BodyOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ErrorOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Payload extends GeneratedMessageLite implements ItemOrBuilder {
        private static final Payload defaultInstance;

        static {
            Payload payload = new Payload();
            defaultInstance = payload;
            payload.payload = ByteString.EMPTY;
            defaultInstance.extra = ByteString.EMPTY;
            defaultInstance.count = 0;
            defaultInstance.size = 0;
            defaultInstance.timestamp = 0L;
            defaultInstance.flags = 0;
            defaultInstance.token = ByteString.EMPTY;
            defaultInstance.sequence = 0L;
        }

        private int bitField;
        private int count;
        private ByteString extra;
        private int flags;
        private ByteString payload;
        private long sequence;
        private int size;
        private ByteString token;
        private long timestamp;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Payload() {
        }

        private Payload(PayloadBuilder paramBuilder) {
            super(paramBuilder);
        }

        Payload(PayloadBuilder paramBuilder, byte paramByte) {
            this(paramBuilder);
        }

        /**
         * Returns a builder pre-filled with every field present in the given message. The message
         * itself is not modified.
         */
        public static PayloadBuilder newBuilder(Payload paramPayload) {
            return new PayloadBuilder().mergeFromPayload(paramPayload);
        }

        public static Payload getDefaultInstance() {
            return defaultInstance;
        }

        public static PayloadBuilder newBuilder() {
            return new PayloadBuilder();
        }

        public final boolean hasPayload() {
            // Each has* method tests one bit of bitField: 0x1 for payload up to 0x80 for sequence.
            // The bit order matches field numbers 1 to 8.
            return (this.bitField & 0x1) == 1;
        }

        public final ByteString getPayload() {
            return this.payload;
        }

        public final boolean hasExtra() {
            return (this.bitField & 0x2) == 2;
        }

        public final ByteString getExtra() {
            return this.extra;
        }

        public final boolean hasCount() {
            return (this.bitField & 0x4) == 4;
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Only fields whose presence bit is set count toward the size, so a field explicitly
            // set to its default still costs bytes on the wire.
            int i2 = (this.bitField & 0x1) == 1 ? CodedOutputStream.computeBytesSize(1, this.payload) : 0;
            if ((this.bitField & 0x2) == 2) {
                i2 += CodedOutputStream.computeBytesSize(2, this.extra);
            }
            if ((this.bitField & 0x4) == 4) {
                i2 += CodedOutputStream.computeInt32Size(3, this.count);
            }
            if ((this.bitField & 0x8) == 8) {
                i2 += CodedOutputStream.computeInt32Size(4, this.size);
            }
            if ((this.bitField & 0x10) == 16) {
                // Timestamp uses int64 encoding, so negative values also take 10 bytes.
                i2 += CodedOutputStream.computeInt64Size(5, this.timestamp);
            }
            if ((this.bitField & 0x20) == 32) {
                i2 += CodedOutputStream.computeInt32Size(6, this.flags);
            }
            if ((this.bitField & 0x40) == 64) {
                i2 += CodedOutputStream.computeBytesSize(7, this.token);
            }
            if ((this.bitField & 0x80) == 128) {
                // Sequence is encoded as an unsigned varint, so a negative long takes the full 10
                // bytes. It must be read back with readUInt64 to round-trip.
                i2 += CodedOutputStream.computeUInt64Size(8, this.sequence);
            }
            // The cached size is only valid because a built Payload is never mutated after
            // buildInternal. Assigning fields afterwards would make the cache stale.
            this.memoizedSerializedSize = i2;
            return i2;
        }

        public final boolean hasSize() {
            return (this.bitField & 0x8) == 8;
        }

        public final int getSize() {
            return this.size;
        }

        @Override
        public final boolean isInitialized() {
            // No fields are required, so the first call caches 1 and every later call returns
            // true.
            int b = this.memoizedIsInitialized;
            if (b == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            return b == 1;
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 0x10) == 16;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasFlags() {
            return (this.bitField & 0x20) == 32;
        }

        public final int getFlags() {
            return this.flags;
        }

        public final boolean hasToken() {
            return (this.bitField & 0x40) == 64;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new PayloadBuilder();
        }

        public final ByteString getToken() {
            return this.token;
        }

        public final boolean hasSequence() {
            return (this.bitField & 0x80) == 128;
        }

        public final long getSequence() {
            return this.sequence;
        }

        /**
         * The new builder starts from this message's present fields. Later changes to the builder
         * do not affect this instance.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return new PayloadBuilder().mergeFromPayload(this);
        }

        /**
         * The override keeps the superclass serialization replacement, so Java serialization goes
         * through the protobuf byte form.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // The size is computed first so that nested length prefixes can use the memoized
            // value. Write order must match field-number order to match getSerializedSize.
            getSerializedSize();
            if ((this.bitField & 0x1) == 1) {
                codedOutputStream.writeBytes(1, this.payload);
            }
            if ((this.bitField & 0x2) == 2) {
                codedOutputStream.writeBytes(2, this.extra);
            }
            if ((this.bitField & 0x4) == 4) {
                codedOutputStream.writeInt32(3, this.count);
            }
            if ((this.bitField & 0x8) == 8) {
                codedOutputStream.writeInt32(4, this.size);
            }
            if ((this.bitField & 0x10) == 16) {
                codedOutputStream.writeInt64(5, this.timestamp);
            }
            if ((this.bitField & 0x20) == 32) {
                codedOutputStream.writeInt32(6, this.flags);
            }
            if ((this.bitField & 0x40) == 64) {
                codedOutputStream.writeBytes(7, this.token);
            }
            if ((this.bitField & 0x80) == 128) {
                codedOutputStream.writeUInt64(8, this.sequence);
            }
        }

        public static final class PayloadBuilder extends GeneratedMessageLite.Builder implements ItemOrBuilder {
            private int bitField;
            private int count;
            private ByteString extra = ByteString.EMPTY;
            private int flags;
            private ByteString payload = ByteString.EMPTY;
            private long sequence;
            private int size;
            private ByteString token = ByteString.EMPTY;
            private long timestamp;

            private PayloadBuilder() {
            }

            /**
             * Tags are (field number << 3) | wire type, so 10 is field 1 length-delimited, 24 is
             * field 3 varint and 64 is field 8 varint. These values must stay in step with the
             * field numbers used in writeTo and getSerializedSize.
             */
            private PayloadBuilder parseFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    // A tag of 0 means the end of input or a zero terminator, and parsing stops
                    // there.
                    int i = codedInputStream.readTag();
                    if (i != 0) {
                        if (i == 10) {
                            // The presence bit is set before the read. If readBytes throws, the
                            // builder is left with the bit set and the old value.
                            this.bitField |= 1;
                            this.payload = codedInputStream.readBytes();
                        } else if (i == 18) {
                            this.bitField |= 2;
                            this.extra = codedInputStream.readBytes();
                        } else if (i == 24) {
                            this.bitField |= 4;
                            this.count = codedInputStream.readInt32();
                        } else if (i == 32) {
                            this.bitField |= 8;
                            this.size = codedInputStream.readInt32();
                        } else if (i == 40) {
                            this.bitField |= 16;
                            this.timestamp = codedInputStream.readInt64();
                        } else if (i == 48) {
                            this.bitField |= 32;
                            this.flags = codedInputStream.readInt32();
                        } else if (i == 58) {
                            this.bitField |= 64;
                            this.token = codedInputStream.readBytes();
                        } else if (i != 64) {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, i)) {
                                return this;
                            }
                        } else {
                            this.bitField |= 128;
                            this.sequence = codedInputStream.readUInt64();
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Every field value is reset to empty or zero. The bit masks are applied in several
             * steps; -2 clears bit 0x1 and -193 clears 0x40 and 0x80.
             */
            private PayloadBuilder resetFields() {
                super.clear();
                this.payload = ByteString.EMPTY;
                this.bitField &= -2;
                int i = this.bitField & -3;
                this.extra = ByteString.EMPTY;
                this.bitField = i;
                this.count = 0;
                this.size = 0;
                this.timestamp = 0;
                this.flags = 0;
                this.bitField &= -63;
                this.token = ByteString.EMPTY;
                this.sequence = 0;
                this.bitField &= -193;
                return this;
            }

            /**
             * The clone goes through a built Payload, so only fields with presence bits are copied
             * into the new builder.
             */
            private PayloadBuilder copyBuilder() {
                return new PayloadBuilder().mergeFromPayload(buildInternal());
            }

            public final PayloadBuilder setCount(int i) {
                this.bitField |= 0x4;
                this.count = i;
                return this;
            }

            /**
             * Only fields marked present in the source overwrite this builder. Fields absent there
             * keep their current values rather than being reset.
             */
            public final PayloadBuilder mergeFromPayload(Payload paramPayload) {
                // This is an identity check, not equality. A different instance with no bits set
                // still falls through, and it merges nothing because every has* check is false.
                if (paramPayload == Payload.getDefaultInstance()) {
                    return this;
                }
                if (paramPayload.hasPayload()) {
                    setPayload(paramPayload.getPayload());
                }
                if (paramPayload.hasExtra()) {
                    setExtra(paramPayload.getExtra());
                }
                if (paramPayload.hasCount()) {
                    setCount(paramPayload.getCount());
                }
                if (paramPayload.hasSize()) {
                    setSize(paramPayload.getSize());
                }
                // This writes the field and its bit directly because this builder has no public
                // setter for timestamp or sequence.
                if (paramPayload.hasTimestamp()) {
                    long timestamp = paramPayload.getTimestamp();
                    this.bitField |= 0x10;
                    this.timestamp = timestamp;
                }
                if (paramPayload.hasFlags()) {
                    setFlags(paramPayload.getFlags());
                }
                if (paramPayload.hasToken()) {
                    setToken(paramPayload.getToken());
                }
                if (paramPayload.hasSequence()) {
                    long sequence = paramPayload.getSequence();
                    this.bitField |= 0x80;
                    this.sequence = sequence;
                }
                return this;
            }

        /**
         * A null argument throws NullPointerException before any state changes, so a failed call
         * leaves the presence bit untouched.
         */
        public final PayloadBuilder setPayload(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x1;
                    this.payload = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Because isInitialized is always true, this never throws in practice. It keeps the
             * build/buildPartial contract of the message base class.
             */
            public final Payload buildChecked() {
                Payload payload = buildInternal();
                if (payload.isInitialized()) {
                    return payload;
                }
                throw newUninitializedMessageException(payload);
            }

            public final PayloadBuilder setSize(int i) {
                this.bitField |= 0x8;
                this.size = i;
                return this;
            }

        public final PayloadBuilder setExtra(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x2;
                    this.extra = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Values are copied unconditionally, but the presence bits are carried over only for
             * fields marked set. An unset field therefore keeps its builder default, and has*
             * still reports false.
             */
            public final Payload buildInternal() {
                int i;
                // The byte argument only selects the package-private constructor that passes this
                // builder to the superclass.
                Payload payload = new Payload(this, (byte) 0);
                int i2 = this.bitField;
                int i3 = (i2 & 0x1) != 1 ? 0 : 1;
                payload.payload = this.payload;
                if ((i2 & 0x2) == 2) {
                    i3 |= 0x2;
                }
                payload.extra = this.extra;
                if ((i2 & 0x4) == 4) {
                    i3 |= 0x4;
                }
                payload.count = this.count;
                if ((i2 & 0x8) == 8) {
                    i3 |= 0x8;
                }
                payload.size = this.size;
                if ((i2 & 0x10) == 16) {
                    i3 |= 0x10;
                }
                payload.timestamp = this.timestamp;
                if ((i2 & 0x20) == 32) {
                    i3 |= 0x20;
                }
                payload.flags = this.flags;
                if ((i2 & 0x40) == 64) {
                    i3 |= 0x40;
                }
                payload.token = this.token;
                if ((i2 & 0x80) == 128) {
                    i = i3 | 0x80;
                } else {
                    i = i3;
                }
                payload.sequence = this.sequence;
                payload.bitField = i;
                return payload;
            }

        @Override
        public final MessageLite build() {
                return buildChecked();
            }

        @Override
        public final MessageLite buildPartial() {
                return buildInternal();
            }

            public final PayloadBuilder setFlags(int i) {
                this.bitField |= 0x20;
                this.flags = i;
                return this;
            }

        public final PayloadBuilder setToken(ByteString paramByteString) {
                if (paramByteString != null) {
                    this.bitField |= 0x40;
                    this.token = paramByteString;
                    return this;
                }
                throw new NullPointerException();
            }

        @Override
        public final PayloadBuilder clear() {
                return resetFields();
            }

        @Override
        public final PayloadBuilder clone() {
                return copyBuilder();
            }

        @Override
        public final Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

        /**
         * The builder has no required fields, so it always reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
                return true;
            }

        @Override
        public final PayloadBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return parseFields(codedInputStream, extensionRegistryLite);
            }

        /**
         * The cast throws ClassCastException if the given message is not a Payload.
         */
        @Override
        public final PayloadBuilder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                return mergeFromPayload((Payload) generatedMessageLite);
            }
        }
    }

    public interface ItemOrBuilder extends MessageLiteOrBuilder {
    }
}
