/*
 * Defines protocol-buffer lite messages and their builders: an Envelope nests one Group, a Group
 * holds repeated Wrappers, a Wrapper holds repeated Records, a Batch holds Records directly, and
 * Marker and Ids hold only scalars or a number list. Each builder gathers field values and a
 * presence bit mask from setters where it has them, from another message through its merge method,
 * or from a CodedInputStream through a tag-switch parse loop. buildPartialMessage then copies the
 * values and bits into a new message that has no setters. Serialization runs getSerializedSize,
 * which caches its result, and then writeTo, which writes only fields whose presence bit is set.
 * Repeated lists are shared between builders and messages and are copied only when a builder needs
 * to change one.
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
 * Has no state of its own; it only groups the message types, their builders and their OrBuilder
 * interfaces under one name.
 */
public final class ProtoMessages {

    /**
     * Carries one optional uint64 timestamp. Bit 0 of bitField0 records whether the timestamp was
     * set, so a timestamp explicitly set to 0 can be told apart from one that is absent.
     */
    public static final class Marker extends GeneratedMessageLite implements MarkerOrBuilder {
        /**
         * Created once in the static block below. The merge methods compare against it by
         * identity, not by field values, to skip work.
         */
        private static final Marker defaultInstance;
        private int bitField0;
        private long timestamp; // uint64

        /**
         * -1 means the value is not computed yet. isInitialized stores 1 after its first call and
         * answers from the cache after that.
         */
        private int memoizedIsInitialized;
        /**
         * Stays -1 until getSerializedSize first runs. The cached value stays correct because the
         * message has no setters, and the builder writes the fields only before it returns the
         * message.
         */
        private int memoizedSerializedSize;

        /**
         * Called only from MarkerBuilder.buildPartialMessage, which fills in the timestamp and
         * presence bits right after construction.
         */
        private Marker(MarkerBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Used only by the static block to create the default instance; the cache fields start at
         * -1 just as in the builder-based constructor.
         */
        private Marker() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Returns a new builder holding every field that prototype has set; passing the default
         * instance returns an empty builder, because the merge skips it.
         */
        public static final MarkerBuilder builderFrom(Marker prototype) {
            return (new MarkerBuilder()).mergeFromMarker(prototype);
        }

        public static Marker getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static MarkerBuilder newBuilder() {
            return new MarkerBuilder();
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * The result depends only on the presence bit. For example, a timestamp of 300 that is set
         * costs 1 tag byte plus a 2-byte varint, so 3 bytes in total, while an unset timestamp
         * costs 0 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeUInt64Size(1, this.timestamp);
                size += fieldSize;
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // The size is not used here. The call only fills the cache, so an enclosing message or
            // caller that asks for the size afterwards does not compute it again.
            this.getSerializedSize();
            // The output is decided by the presence bit, not by a nonzero check, so a timestamp
            // explicitly set to 0 is still written as two bytes: tag 8 followed by value 0.
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                output.writeUInt64(1, this.timestamp);
            }
        }

        /**
         * Java serialization uses whatever object the base class returns here in place of this
         * message.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Unlike newBuilderForType, the returned builder starts with this message's set fields
         * already copied in.
         */
        public MessageLite.Builder toBuilder() {
            return (new MarkerBuilder()).mergeFromMarker(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new MarkerBuilder();
        }

        /**
         * Marker has no required fields, so the first call stores 1 and every later call returns
         * true from the cache.
         */
        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            // An explicit zero with the presence bit left clear, so hasTimestamp on the default
            // instance reports false.
            defaultInstance = new Marker();
            defaultInstance.timestamp = 0L;
        }

        /**
         * A mutable collector for one Marker. Its bitField0 uses the same bit 0 as the message,
         * and buildPartialMessage copies that bit straight across.
         */
        public static final class MarkerBuilder extends GeneratedMessageLite.Builder
                implements MarkerOrBuilder {
            private int bitField0;
            private long timestamp;

            /**
             * Clears the presence bit with the mask -2, which has every bit set except bit 0. Any
             * higher bits are left untouched.
             */
            private MarkerBuilder clearFields() {
                // The super call reaches the base-class method; calling clear_2 without super
                // would reach this class's override and come straight back here.
                super.clear_2();
                this.timestamp = 0L;
                this.bitField0 = (this.bitField0 & -2);
                return this;
            }

            /**
             * Copies through a built snapshot, so the clone and this builder share no mutable
             * state.
             */
            private MarkerBuilder cloneBuilder() {
                return new MarkerBuilder().mergeFromMarker(buildPartialMessage());
            }

            /**
             * Reads tags until the stream is exhausted. A repeated timestamp tag overwrites the
             * earlier value, so the last occurrence wins.
             */
            private MarkerBuilder mergeFromStream(CodedInputStream input,
                                                  ExtensionRegistryLite lite)
                    throws IOException {
                MarkerBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        // readTag yields 0 when the input, or the current length limit of an
                        // enclosing message, is used up. That is the normal way this loop ends.
                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            case 8: // Field 1, Wire 0, Type uint64
                                builder.bitField0 |= 1;
                                builder.timestamp = input.readUInt64();
                                continue;
                            default: {
                                // Tags other than the timestamp's go to parseUnknownField. When it
                                // returns false, parsing stops here just as it does for tag 0.
                                if (!parseUnknownField(input, lite, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            /**
             * Copies only fields the source has set, so merging a source with no timestamp leaves
             * this builder's timestamp and bit unchanged.
             */
            public MarkerBuilder mergeFromMarker(Marker a_proto) {
                MarkerBuilder builder = this;
                if (a_proto != Marker.getDefaultInstance() && a_proto.hasTimestamp()) {
                    builder.setTimestamp(a_proto.getTimestamp());
                }
                return builder;
            }

            /**
             * Because Marker.isInitialized only ever yields true, this returns the partial
             * message, and the exception branch is not reached with the code as written.
             */
            public Marker buildStrict() {
                Marker result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MarkerBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            /**
             * Builds a message from the builder's current state. The builder stays usable
             * afterwards, and later setter calls do not affect the message returned here.
             */
            public Marker buildPartialMessage() {
                Marker proto = new Marker(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }
                // The value is copied even when its bit is clear. An unset field therefore carries
                // whatever the builder holds, which is 0 after construction or a clear.
                proto.timestamp = this.timestamp;
                proto.bitField0 = to;
                return proto;
            }

            /**
             * The clear_2 and clear overrides both lead to clearFields. The clone_2, clone_3,
             * clone_4 and clone overrides all lead to cloneBuilder.
             */
            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            private MarkerBuilder() {
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Marker.getDefaultInstance();
            }

            /**
             * The cast throws ClassCastException if given any message type other than Marker.
             */
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromMarker((Marker) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Marker.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public MessageLite build() {
                return this.buildStrict();
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            /**
             * Returns true without looking at the fields, because no field is required.
             */
            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface MarkerOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Carries an optional uint64 timestamp (bit 0), an optional int32 level (bit 1) and an
     * optional nested Group (bit 2).
     */
    public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
        private static final Envelope defaultInstance;
        private int bitField0;
        private long timestamp; // uint64
        private int level; // int32
        /**
         * Never null for the default instance or for messages from EnvelopeBuilder. When the field
         * is unset it holds Group's default instance, so getDetail can be used without a null
         * check.
         */
        private Group detail;

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Envelope(EnvelopeBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Envelope() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static final EnvelopeBuilder builderFrom(Envelope prototype) {
            return (new EnvelopeBuilder()).mergeFromEnvelope(prototype);
        }

        public static Envelope getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static EnvelopeBuilder newBuilder() {
            return new EnvelopeBuilder();
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasLevel() {
            return (this.bitField0 & 2) == 2;
        }

        public int getLevel() {
            return this.level;
        }

        public boolean hasDetail() {
            return (this.bitField0 & 4) == 4;
        }

        public Group getDetail() {
            return this.detail;
        }

        /**
         * The fields are summed in field order. For example, level -1 costs 1 tag byte plus 10
         * bytes, because negative int32 values are sign-extended. A detail Group with only kind 5
         * set costs 1 tag byte, 1 length byte and the Group's own 2 bytes, so 4 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeUInt64Size(1, this.timestamp);
                size += fieldSize;
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeInt32Size(2, this.level);
                size += fieldSize;
            }

            hasField = (4 == (4 & this.bitField0));
            if (hasField) {
                // computeMessageSize asks the Group for its own size, which also fills the Group's
                // cache for the writeMessage call that follows.
                int fieldSize = CodedOutputStream.computeMessageSize(3, this.detail);
                size += fieldSize;
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Called before any write so that this message's size, and through computeMessageSize
            // the nested Group's size, are already cached when writeMessage writes the length
            // prefix.
            this.getSerializedSize();
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                output.writeUInt64(1, this.timestamp);
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                output.writeInt32(2, this.level);
            }

            hasField = (4 == (4 & this.bitField0));
            if (hasField) {
                // Writes the tag, then the Group's cached length, then the Group's bytes.
                output.writeMessage(3, this.detail);
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new EnvelopeBuilder()).mergeFromEnvelope(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new EnvelopeBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            // The detail field refers to Group's default instance, so Group's class initialization
            // must finish before this line. Group's static block does not depend on Envelope.
            defaultInstance = new Envelope();
            defaultInstance.timestamp = 0L;
            defaultInstance.level = 0;
            defaultInstance.detail = Group.getDefaultInstance();
        }

        public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder
                implements EnvelopeOrBuilder {
            private int bitField0;
            private long timestamp;
            private int level;
            private Group detail;

            /**
             * The mask -4 clears bits 0 and 1 together, and then -5 clears bit 2. For example, a
             * bitField0 of 7 becomes 4 and then 0.
             */
            private EnvelopeBuilder clearFields() {
                super.clear_2();
                this.timestamp = 0L;
                int from = this.bitField0;
                this.level = 0;
                this.bitField0 = (from & -4);
                // Resets detail to Group's default instance rather than null, keeping the non-null
                // rule that getDetail relies on.
                this.detail = Group.getDefaultInstance();
                this.bitField0 = (this.bitField0 & -5);
                return this;
            }

            /**
             * The nested Group is shared by reference between the two builders; it is not copied.
             */
            private EnvelopeBuilder cloneBuilder() {
                return new EnvelopeBuilder().mergeFromEnvelope(buildPartialMessage());
            }

            private EnvelopeBuilder mergeFromStream(CodedInputStream input,
                                                    ExtensionRegistryLite lite)
                    throws IOException {
                EnvelopeBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            case 8: // Field 1, Wire 0, Type uint64
                                builder.bitField0 |= 1;
                                builder.timestamp = input.readUInt64();
                                continue;
                            case 16: // Field 2, Wire 0, Type int32
                                builder.bitField0 |= 2;
                                builder.level = input.readInt32();
                                continue;
                            case 26: // Field 3, Wire 2, Type message
                                // The nested bytes are parsed into a fresh Group builder and then
                                // stored as detail.
                                Group.GroupBuilder subBuilder = Group.newBuilder();

                                // If a detail is already present, for example because field 3
                                // appears more than once, the sub-builder starts from it. The
                                // later occurrence then merges field by field instead of replacing
                                // the earlier one.
                                if ((builder.bitField0 & 4) == 4) {
                                    subBuilder.mergeFromGroup(builder.detail);
                                }

                                // readMessage reads the length-prefixed bytes of the nested
                                // message into subBuilder, using the same extension registry.
                                input.readMessage(subBuilder, lite);
                                // The partial build is used, so the nested Group is stored without
                                // an initialization check.
                                Group group = subBuilder.buildPartialMessage();

                                builder.detail = group;
                                builder.bitField0 |= 4;
                                continue;
                            default: {
                                if (!parseUnknownField(input, lite, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            /**
             * Merging the default instance returns at once. For any other source, each field that
             * is set overwrites this builder's value, except detail, which can be merged.
             */
            public EnvelopeBuilder mergeFromEnvelope(Envelope a_proto) {
                EnvelopeBuilder builder = this;
                if (a_proto == Envelope.getDefaultInstance()) {
                    return builder;
                }
                if (a_proto.hasTimestamp()) {
                    long value = a_proto.getTimestamp();
                    builder.bitField0 |= 1;
                    builder.timestamp = value;
                }

                if (a_proto.hasLevel()) {
                    int value = a_proto.getLevel();
                    builder.bitField0 |= 2;
                    builder.level = value;
                }

                if (a_proto.hasDetail()) {
                    Group value = a_proto.getDetail();
                    // Detail is merged only when this builder already has a non-default detail;
                    // otherwise the source's Group replaces it by reference. For example, a
                    // current kind 1 with entries [a] merged with kind 2 with entries [b] gives
                    // kind 2 with entries [a, b].
                    if ((builder.bitField0 & 4) == 4 && builder.detail != Group.getDefaultInstance()) {
                        Group.GroupBuilder subBuilder = Group.builderFrom(builder.detail);
                        subBuilder.mergeFromGroup(value);

                        value = subBuilder.buildPartialMessage();
                    }

                    builder.detail = value;
                    builder.bitField0 |= 4;
                }
                return builder;
            }

            /**
             * The three presence bits map one-to-one from the builder to the message, and the
             * values are copied whether or not their bits are set.
             */
            public Envelope buildPartialMessage() {
                Envelope proto = new Envelope(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }

                proto.timestamp = this.timestamp;

                hasField = (2 == (from & 2));
                if (hasField) {
                    to |= 2;
                }

                proto.level = this.level;

                hasField = (4 == (from & 4));
                if (hasField) {
                    to |= 4;
                }

                // The message and the builder now refer to the same Group. This needs no copy,
                // because Group has no setters.
                proto.detail = this.detail;
                proto.bitField0 = to;
                return proto;
            }

            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            /**
             * Starts detail at Group's default instance, so the merge and parse paths never meet a
             * null detail.
             */
            private EnvelopeBuilder() {
                this.detail = Group.getDefaultInstance();
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Envelope.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromEnvelope((Envelope) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            /**
             * Does the same work as buildPartial, then checks isInitialized, which yields true for
             * every Envelope.
             */
            public MessageLite build() {
                Envelope result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries an optional int32 kind (bit 0) and a repeated list of Wrapper messages, written as
     * field 2.
     */
    public static final class Group extends GeneratedMessageLite implements GroupOrBuilder {
        private static final Group defaultInstance;
        private int bitField0;
        private int kind; // int32
        /**
         * In a built message this list is either an unmodifiable view or Collections.emptyList,
         * because buildPartialMessage wraps every list it hands over that the builder still owns.
         */
        private List<Wrapper> entries;

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Group(GroupBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Group() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static final GroupBuilder builderFrom(Group prototype) {
            return (new GroupBuilder()).mergeFromGroup(prototype);
        }

        public static Group getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static GroupBuilder newBuilder() {
            return new GroupBuilder();
        }

        public boolean hasKind() {
            return (this.bitField0 & 1) == 1;
        }

        public int getKind() {
            return this.kind;
        }

        /**
         * Returns the message's own list, not a copy. Any attempt to change it throws
         * UnsupportedOperationException.
         */
        public List<Wrapper> getEntriesList() {
            return this.entries;
        }

        /**
         * The list has no presence bit. Each entry adds its own tag, length and body, so an empty
         * list adds 0 bytes. For example, two empty Wrappers add 2 × (1 + 1 + 0) = 4 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeInt32Size(1, this.kind);
                size += fieldSize;
            }

            for (int i = 0; i < this.entries.size(); ++i) {
                Wrapper entry = this.entries.get(i);
                int fieldSize = CodedOutputStream.computeMessageSize(2, entry);
                size += fieldSize;
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                output.writeInt32(1, this.kind);
            }

            // Entries are written in list order with the same field number, and the parser appends
            // them back in that order.
            for (int i = 0; i < this.entries.size(); ++i) {
                output.writeMessage(2, this.entries.get(i));
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new GroupBuilder()).mergeFromGroup(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new GroupBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            defaultInstance = new Group();
            defaultInstance.kind = 0;
            // An empty immutable list; builders copy it before the first append through
            // entriesMakeMutable.
            defaultInstance.entries = Collections.emptyList();
        }

        public static final class GroupBuilder extends GeneratedMessageLite.Builder
                implements GroupOrBuilder {
            private int bitField0;
            private int kind;
            private List<Wrapper> entries;

            /**
             * -2 clears the kind bit, and -3 clears bit 1. That drops builder ownership, so the
             * discarded ArrayList is not reused.
             */
            private GroupBuilder clearFields() {
                super.clear_2();
                this.kind = 0;
                this.bitField0 = (this.bitField0 & -2);
                this.entries = Collections.emptyList();
                this.bitField0 = (this.bitField0 & -3);
                return this;
            }

            private GroupBuilder cloneBuilder() {
                return new GroupBuilder().mergeFromGroup(buildPartialMessage());
            }

            /**
             * Bit 1 of the builder's bitField0 means that entries is an ArrayList owned by this
             * builder. Without that bit, the list may be shared with a built message, so it is
             * copied before any change.
             */
            private void entriesMakeMutable() {
                if ((this.bitField0 & 2) != 2) {
                    this.entries = new ArrayList<Wrapper>(this.entries);
                    this.bitField0 |= 2;
                }
            }

            private GroupBuilder mergeFromStream(CodedInputStream input,
                                                 ExtensionRegistryLite lite)
                    throws IOException {
                GroupBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            case 8: // Field 1, Wire 0, Type int32
                                builder.bitField0 |= 1;
                                builder.kind = input.readInt32();
                                continue;
                            // Each occurrence of field 2 becomes a separate new entry. Unlike the
                            // Envelope's detail, repeated occurrences are never merged into one.
                            case 18: // Field 2, Wire 2, Type message
                                Wrapper.WrapperBuilder subBuilder = Wrapper.newBuilder();

                                input.readMessage(subBuilder, lite);
                                Wrapper subItem = subBuilder.buildPartialMessage();

                                // Called before each add. Only the first call copies; after that
                                // the ownership bit is already set.
                                builder.entriesMakeMutable();
                                builder.entries.add(subItem);
                                continue;
                            default: {
                                if (!parseUnknownField(input, lite, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            /**
             * The source's kind overwrites this builder's kind if set. Source entries are appended
             * after the existing ones, never replacing them.
             */
            public GroupBuilder mergeFromGroup(Group a_proto) {
                GroupBuilder builder = this;
                if (a_proto == Group.getDefaultInstance()) {
                    return builder;
                }
                if (a_proto.hasKind()) {
                    int value = a_proto.getKind();
                    builder.bitField0 |= 1;
                    builder.kind = value;
                }
                if (!a_proto.entries.isEmpty()) {
                    // When this builder's list is empty, it adopts the source's list by reference
                    // instead of copying. It then clears ownership, so the next append copies
                    // first and leaves the source message's list unchanged.
                    if (builder.entries.isEmpty()) {
                        builder.entries = a_proto.entries;
                        builder.bitField0 = (builder.bitField0 & -3);
                    } else {
                        // If both lists have entries, the builder takes ownership, copying if
                        // needed, and appends the source's entries in order. For example, [a]
                        // merged with [b, c] gives [a, b, c].
                        builder.entriesMakeMutable();
                        builder.entries.addAll(a_proto.entries);
                    }
                }
                return builder;
            }

            /**
             * The kind bit is copied across, while the list is handed over after it is frozen.
             */
            public Group buildPartialMessage() {
                Group proto = new Group(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }

                proto.kind = this.kind;

                // If the builder owns a mutable list, it is wrapped as unmodifiable and ownership
                // is dropped. Builder and message then share that view, and a later append through
                // entriesMakeMutable copies into a new ArrayList instead of changing the built
                // message.
                if ((this.bitField0 & 2) == 2) {
                    this.entries = Collections.unmodifiableList(this.entries);
                    this.bitField0 = (this.bitField0 & -3);
                }
                proto.entries = this.entries;
                // Only bit 0 is passed on, because the message tracks no bit for entries; an empty
                // list stands for an absent field.
                proto.bitField0 = to;
                return proto;
            }

            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            /**
             * Starts with the shared empty list, so the first append, or the first merge of a
             * non-empty source, decides whether to copy or adopt.
             */
            private GroupBuilder() {
                this.entries = Collections.emptyList();
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Group.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromGroup((Group) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Group.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public MessageLite build() {
                Group result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface GroupOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries an optional bytes payload (bit 0) and a repeated list of Record messages, written as
     * field 2.
     */
    public static final class Wrapper extends GeneratedMessageLite implements WrapperOrBuilder {
        private static final Wrapper defaultInstance;
        private int bitField0;
        private ByteString payload; // bytes
        private List<Record> items;

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Wrapper(WrapperBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Wrapper() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Wrapper getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WrapperBuilder newBuilder() {
            return new WrapperBuilder();
        }

        public boolean hasPayload() {
            return (this.bitField0 & 1) == 1;
        }

        public ByteString getPayload() {
            return this.payload;
        }

        public List<Record> getItemsList() {
            return this.items;
        }

        /**
         * For example, a 3-byte payload costs 1 tag byte, 1 length byte and 3 data bytes, so 5
         * bytes. Each item then adds a tag, a length and that Record's own size.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeBytesSize(1, this.payload);
                size += fieldSize;
            }

            for (int i = 0; i < this.items.size(); ++i) {
                Record item = this.items.get(i);
                int fieldSize = CodedOutputStream.computeMessageSize(2, item);
                size += fieldSize;
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                // Uses the presence bit, so a payload explicitly set to empty bytes is still
                // written as a tag followed by a zero length.
                output.writeBytes(1, this.payload);
            }

            for (int i = 0; i < this.items.size(); ++i) {
                output.writeMessage(2, this.items.get(i));
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new WrapperBuilder()).mergeFromWrapper(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new WrapperBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            defaultInstance = new Wrapper();
            // The payload starts as the library's empty ByteString rather than null.
            defaultInstance.payload = ByteString.EMPTY;
            defaultInstance.items = Collections.emptyList();
        }

        public static final class WrapperBuilder extends GeneratedMessageLite.Builder
                implements WrapperOrBuilder {
            private int bitField0;
            private ByteString payload;
            private List<Record> items;

            /**
             * The payload is reset to empty bytes with its bit cleared by -2, and -3 drops
             * ownership of the items list.
             */
            private WrapperBuilder clearFields() {
                super.clear_2();
                this.payload = ByteString.EMPTY;
                this.bitField0 = (this.bitField0 & -2);
                this.items = Collections.emptyList();
                this.bitField0 = (this.bitField0 & -3);
                return this;
            }

            private WrapperBuilder cloneBuilder() {
                return new WrapperBuilder().mergeFromWrapper(buildPartialMessage());
            }

            /**
             * Bit 1 (value 2) marks the items list as owned by this builder; bit 0 holds payload
             * presence.
             */
            private void itemsMakeMutable() {
                if ((this.bitField0 & 2) != 2) {
                    this.items = new ArrayList<Record>(this.items);
                    this.bitField0 |= 2;
                }
            }

            private WrapperBuilder mergeFromStream(CodedInputStream input,
                                                   ExtensionRegistryLite lite)
                    throws IOException {
                WrapperBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            // readBytes returns the length-prefixed bytes. A later occurrence
                            // replaces the earlier payload rather than adding to it.
                            case 10: // Field 1, Wire 2, Type bytes
                                builder.bitField0 |= 1;
                                builder.payload = input.readBytes();
                                continue;
                            // Each occurrence adds one Record built by the partial build, with no
                            // initialization check.
                            case 18: // Field 2, Wire 2, Type message
                                Record.RecordBuilder subBuilder = Record.newBuilder();

                                input.readMessage(subBuilder, lite);
                                Record subItem = subBuilder.buildPartialMessage();

                                builder.itemsMakeMutable();
                                builder.items.add(subItem);
                                continue;
                            default: {
                                if (!parseUnknownField(input, lite, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            /**
             * The default instance is skipped by identity. For any other source, a set payload
             * replaces this builder's payload, and items are appended after the existing ones.
             */
            public WrapperBuilder mergeFromWrapper(Wrapper a_proto) {
                WrapperBuilder builder = this;
                if (a_proto == Wrapper.getDefaultInstance()) {
                    return builder;
                }
                if (a_proto.hasPayload()) {
                    ByteString value = a_proto.getPayload();
                    // If the source reports a payload but holds null, NullPointerException is
                    // thrown before the bit is set, leaving this builder's payload unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    builder.bitField0 |= 1;
                    builder.payload = value;
                }

                if (!a_proto.items.isEmpty()) {
                    // Adopts the source's list without copying and drops ownership, so the next
                    // append copies before it writes.
                    if (builder.items.isEmpty()) {
                        builder.items = a_proto.items;
                        builder.bitField0 = (builder.bitField0 & -3);
                    } else {
                        builder.itemsMakeMutable();
                        builder.items.addAll(a_proto.items);
                    }
                }
                return builder;
            }

            /**
             * Only the payload bit is carried into the message; the items list has no bit there
             * and is handed over after it is frozen.
             */
            public Wrapper buildPartialMessage() {
                Wrapper proto = new Wrapper(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }

                proto.payload = this.payload;

                // Freezes a list the builder owns, so the message gets an unmodifiable view that
                // the builder will copy before changing again.
                if ((this.bitField0 & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 = (this.bitField0 & -3);
                }
                proto.items = this.items;
                proto.bitField0 = to;
                return proto;
            }

            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            /**
             * Sets payload and items to empty values rather than null, so the size and write loops
             * can use them directly.
             */
            private WrapperBuilder() {
                this.payload = ByteString.EMPTY;
                this.items = Collections.emptyList();
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Wrapper.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromWrapper((Wrapper) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Wrapper.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public MessageLite build() {
                Wrapper result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface WrapperOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries three optional unsigned fields: offset (bit 0), size (bit 1) and checksum (bit 2),
     * stored in Java long and int values.
     */
    public static final class Record extends GeneratedMessageLite implements RecordOrBuilder {
        private static final Record defaultInstance;
        private int bitField0;
        private long offset; // uint64
        /**
         * A uint32 stored in a signed int. Values of 2^31 or more appear negative in Java, but
         * they are encoded as unsigned.
         */
        private int size; // uint32
        private long checksum; // uint64

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Record(RecordBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Record() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }

        public boolean hasOffset() {
            return (this.bitField0 & 1) == 1;
        }

        public long getOffset() {
            return this.offset;
        }

        public boolean hasSize() {
            return (this.bitField0 & 2) == 2;
        }

        public int getSize() {
            return this.size;
        }

        public boolean hasChecksum() {
            return (this.bitField0 & 4) == 4;
        }

        public long getChecksum() {
            return this.checksum;
        }

        /**
         * For example, with offset 0 and size 4096 set and no checksum, offset costs 1 + 1 bytes
         * and size costs 1 + 2 bytes, because 4096 needs a 2-byte varint. The total is 5 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeUInt64Size(1, this.offset);
                size += fieldSize;
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                // A size of -1, meaning 0xFFFFFFFF, is sized as an unsigned 5-byte varint plus the
                // tag, so 6 bytes.
                int fieldSize = CodedOutputStream.computeUInt32Size(2, this.size);
                size += fieldSize;
            }

            hasField = (4 == (4 & this.bitField0));
            if (hasField) {
                // A uint64 above Long.MAX_VALUE is a negative long here and costs the maximum 10
                // varint bytes plus the tag.
                int fieldSize = CodedOutputStream.computeUInt64Size(3, this.checksum);
                size += fieldSize;
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                output.writeUInt64(1, this.offset);
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                output.writeUInt32(2, this.size);
            }

            hasField = (4 == (4 & this.bitField0));
            if (hasField) {
                output.writeUInt64(3, this.checksum);
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new RecordBuilder()).mergeFromRecord(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new RecordBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            defaultInstance = new Record();
            defaultInstance.offset = 0L;
            defaultInstance.size = 0;
            defaultInstance.checksum = 0L;
        }

        public static final class RecordBuilder extends GeneratedMessageLite.Builder
                implements RecordOrBuilder {
            private int bitField0;
            private long offset;
            private int size;
            private long checksum;

            /**
             * -8 clears bits 0 to 2 in one step. Taking the bits before the value resets makes no
             * difference, because those resets do not touch bitField0.
             */
            private RecordBuilder clearFields() {
                super.clear_2();
                this.offset = 0L;
                int from = this.bitField0;
                this.size = 0;
                this.checksum = 0L;
                this.bitField0 = (from & -8);
                return this;
            }

            private RecordBuilder cloneBuilder() {
                return new RecordBuilder().mergeFromRecord(buildPartialMessage());
            }

            private RecordBuilder mergeFromStream(CodedInputStream input,
                                                  ExtensionRegistryLite lite)
                    throws IOException {
                RecordBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            case 8: // Field 1, Wire 0, Type uint64
                                builder.bitField0 |= 1;
                                builder.offset = input.readUInt64();
                                continue;
                            case 16: // Field 2, Wire 0, Type uint32
                                builder.bitField0 |= 2;
                                // Returns the 32 bits as a Java int, so large unsigned values are
                                // stored as negative ints and are written back unchanged.
                                builder.size = input.readUInt32();
                                continue;
                            case 24: // Field 3, Wire 0, Type uint64
                                builder.bitField0 |= 4;
                                builder.checksum = input.readUInt64();
                                continue;
                            default: {
                                if (!parseUnknownField(input, lite, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            /**
             * Copies each field the source has set, overwriting this builder's value; fields the
             * source lacks keep their current values and bits.
             */
            public RecordBuilder mergeFromRecord(Record a_proto) {
                RecordBuilder builder = this;
                if (a_proto == Record.getDefaultInstance()) {
                    return builder;
                }
                if (a_proto.hasOffset()) {
                    long value = a_proto.getOffset();
                    builder.bitField0 |= 1;
                    builder.offset = value;
                }

                if (a_proto.hasSize()) {
                    int value = a_proto.getSize();
                    builder.bitField0 |= 2;
                    builder.size = value;
                }

                if (a_proto.hasChecksum()) {
                    long value = a_proto.getChecksum();
                    builder.bitField0 |= 4;
                    builder.checksum = value;
                }
                return builder;
            }

            /**
             * The three bits map one-to-one and all three values are copied. Record has no lists,
             * so nothing needs freezing.
             */
            public Record buildPartialMessage() {
                Record proto = new Record(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }
                proto.offset = this.offset;

                hasField = (2 == (from & 2));
                if (hasField) {
                    to |= 2;
                }
                proto.size = this.size;

                hasField = (4 == (from & 4));
                if (hasField) {
                    to |= 4;
                }
                proto.checksum = this.checksum;
                proto.bitField0 = to;
                return proto;
            }

            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            private RecordBuilder() {
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Record.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromRecord((Record) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public MessageLite build() {
                Record result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface RecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries an optional uint64 sequenceId (bit 0), an optional int32 count (bit 1) and a
     * repeated uint64 id list, written as field 3.
     */
    public static final class Ids extends GeneratedMessageLite implements IdsOrBuilder {
        private static final Ids defaultInstance;
        private int bitField0;
        private long sequenceId; // uint64
        private int count; // int32
        /**
         * Holds boxed Long values. In a built message this is an unmodifiable view or the empty
         * list, as for the other repeated fields.
         */
        private List<Long> ids; // repeated uint64

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Ids(IdsBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Ids() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static final IdsBuilder builderFrom(Ids prototype) {
            return (new IdsBuilder()).mergeFromIds(prototype);
        }

        public static Ids getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static IdsBuilder newBuilder() {
            return new IdsBuilder();
        }

        public boolean hasSequenceId() {
            return (this.bitField0 & 1) == 1;
        }

        public long getSequenceId() {
            return this.sequenceId;
        }

        public boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * Ids are sized as unpacked: each element's varint plus one tag byte, since tag 24 fits in
         * a single varint byte. For example, sequenceId 7 and ids [1, 300] give (1 + 1) + (1 + 2)
         * + 2 = 7 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeUInt64Size(1, this.sequenceId);
                size += fieldSize;
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                int fieldSize = CodedOutputStream.computeInt32Size(2, this.count);
                size += fieldSize;
            }

            int totalBytes = 0;
            for (int i = 0; i < this.ids.size(); ++i) {
                // The cast unboxes each Long; a null element in the list would fail here with
                // NullPointerException.
                int dataSize = CodedOutputStream.computeUInt64SizeNoTag((long) this.ids.get(i));
                totalBytes += dataSize;
            }

            int idsSize = totalBytes;
            size += idsSize;

            // one tag byte per element
            idsSize = this.ids.size();
            size += idsSize;
            this.memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            boolean hasField = (1 == (1 & this.bitField0));
            if (hasField) {
                output.writeUInt64(1, this.sequenceId);
            }

            hasField = (2 == (2 & this.bitField0));
            if (hasField) {
                output.writeInt32(2, this.count);
            }

            // Each id is written with its own field-3 tag, which matches the one tag byte per
            // element counted in getSerializedSize.
            for (int i = 0; i < this.ids.size(); ++i) {
                output.writeUInt64(3, this.ids.get(i).longValue());
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new IdsBuilder()).mergeFromIds(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new IdsBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            defaultInstance = new Ids();
            defaultInstance.sequenceId = 0L;
            defaultInstance.count = 0;
            defaultInstance.ids = Collections.emptyList();
        }

        public static final class IdsBuilder extends GeneratedMessageLite.Builder
                implements IdsOrBuilder {
            private int bitField0;
            private long sequenceId;
            private int count;
            private List<Long> ids;

            /**
             * -4 clears the sequenceId and count bits, and then -5 clears bit 2, dropping
             * ownership of the id list.
             */
            private IdsBuilder clearFields() {
                super.clear_2();
                this.sequenceId = 0L;
                int from = this.bitField0;
                this.count = 0;
                from &= -4;
                this.bitField0 = from;

                this.ids = Collections.emptyList();
                this.bitField0 = (from & -5);
                return this;
            }

            private IdsBuilder cloneBuilder() {
                return new IdsBuilder().mergeFromIds(buildPartialMessage());
            }

            /**
             * Ownership uses bit 2 (value 4), because bits 0 and 1 already hold sequenceId and
             * count presence in the builder.
             */
            private void idsMakeMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.ids = new ArrayList<Long>(this.ids);
                    this.bitField0 |= 4;
                }
            }

            private IdsBuilder mergeFromStream(CodedInputStream input,
                                               ExtensionRegistryLite registry)
                    throws IOException {
                IdsBuilder builder = this;
                boolean done = false;

                while (true) {
                    if (!done) {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                            continue;
                        }

                        switch (tag) {
                            case 8: // Field 1, Wire 0, Type uint64
                                builder.bitField0 |= 1;
                                builder.sequenceId = input.readUInt64();
                                continue;
                            case 16: // Field 2, Wire 0, Type int32
                                builder.bitField0 |= 2;
                                builder.count = input.readInt32();
                                continue;
                            // Accepts the unpacked form, one varint per tag, which is also the
                            // form writeTo produces.
                            case 24: { // Field 3, Wire 0, Type uint64
                                builder.idsMakeMutable();
                                builder.ids.add(Long.valueOf(input.readUInt64()));
                                continue;
                            }
                            // Accepts the packed form. readRawVarint32 gives the byte count, and
                            // pushLimit confines reading to it until getBytesUntilLimit reaches 0;
                            // popLimit then restores the outer limit. For example, bytes 26, 3, 1,
                            // 172, 2 add ids 1 and 300.
                            case 26: { // Field 3, Wire 2, Type packed uint64
                                int oldLimit = input.pushLimit(input.readRawVarint32());

                                while (input.getBytesUntilLimit() > 0) {
                                    long item = input.readUInt64();

                                    // Called for each element; only the first call in this builder
                                    // copies the list.
                                    builder.idsMakeMutable();
                                    builder.ids.add(Long.valueOf(item));
                                }

                                input.popLimit(oldLimit);
                                continue;
                            }
                            default: {
                                if (!parseUnknownField(input, registry, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return builder;
            }

            public IdsBuilder setCount(int value) {
                this.bitField0 |= 2;
                this.count = value;
                return this;
            }

            public IdsBuilder setSequenceId(long value) {
                this.bitField0 |= 1;
                this.sequenceId = value;
                return this;
            }

            /**
             * Set scalars are copied through the setters, so presence bits are set the same way as
             * by direct setter calls. Ids are appended after any the builder already holds.
             */
            public IdsBuilder mergeFromIds(Ids a_proto) {
                IdsBuilder builder = this;
                if (a_proto == Ids.getDefaultInstance()) {
                    return builder;
                }
                if (a_proto.hasSequenceId()) {
                    builder.setSequenceId(a_proto.getSequenceId());
                }

                if (a_proto.hasCount()) {
                    builder.setCount(a_proto.getCount());
                }

                if (!a_proto.ids.isEmpty()) {
                    // Adopts the source's list by reference and drops ownership, so the source
                    // message's list is copied before any later change.
                    if (builder.ids.isEmpty()) {
                        builder.ids = a_proto.ids;
                        builder.bitField0 = (builder.bitField0 & -5);
                    } else {
                        builder.idsMakeMutable();
                        builder.ids.addAll(a_proto.ids);
                    }
                }
                return builder;
            }

            /**
             * Takes ownership first so that an adopted or frozen list is copied before the new
             * values are appended in iteration order.
             */
            public IdsBuilder addAllIds(Iterable<? extends Long> param1) {
                this.idsMakeMutable();
                GeneratedMessageLite.Builder.addAll(param1, this.ids);
                return this;
            }

            /**
             * Because Ids.isInitialized only ever yields true, this always returns the partial
             * message.
             */
            public Ids buildStrict() {
                Ids result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Ids buildPartialMessage() {
                Ids proto = new Ids(this);
                int from = this.bitField0;
                int to = 0;

                boolean hasField = (1 == (from & 1));
                if (hasField) {
                    to |= 1;
                }
                proto.sequenceId = this.sequenceId;

                hasField = (2 == (from & 2));
                if (hasField) {
                    to |= 2;
                }
                proto.count = this.count;

                // Freezes an owned id list so the message and the builder can share it until the
                // builder next adds an id.
                if ((this.bitField0 & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField0 = (this.bitField0 & -5);
                }
                proto.ids = this.ids;
                // The message's bitField0 holds only bits 0 and 1; bit 2 exists only in the
                // builder, as the list-ownership flag.
                proto.bitField0 = to;
                return proto;
            }

            public GeneratedMessageLite.Builder clear_2() {
                return this.clearFields();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            private IdsBuilder() {
                this.ids = Collections.emptyList();
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Ids.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeFromIds((Ids) other);
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                                                           ExtensionRegistryLite extensions)
                    throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public MessageLite getDefaultInstanceForType() {
                return Ids.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream param1,
                                                 ExtensionRegistryLite arg2)
                    throws IOException {
                return this.mergeFromStream(param1, arg2);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public MessageLite build() {
                return this.buildStrict();
            }

            public MessageLite.Builder clear() {
                return this.clearFields();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }
        }
    }

    public static interface IdsOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries an optional uint64 timestamp (bit 0), an optional int32 count (bit 1) and a repeated
     * list of Record messages, written as field 3.
     */
    public static final class Batch extends GeneratedMessageLite implements BatchOrBuilder {
        private static final Batch defaultInstance;
        private int bitField0;
        private long timestamp; // uint64
        private int count; // int32
        private List<Record> items;

        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private Batch(BatchBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Batch() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static final BatchBuilder builderFrom(Batch prototype) {
            return (new BatchBuilder()).mergeFromBatch(prototype);
        }

        public static Batch getDefaultInstance() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static BatchBuilder newBuilder() {
            return new BatchBuilder();
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasCount() {
            return (this.bitField0 & 2) == 2;
        }

        public int getCount() {
            return this.count;
        }

        public List<Record> getItemsList() {
            return this.items;
        }

        /**
         * For example, with count 2 set and two Records that each have only offset 1, count costs
         * 2 bytes and each item costs 1 tag + 1 length + 2 body bytes. The total is 2 + 8 = 10
         * bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;

            boolean hasField = ((this.bitField0 & 0x1) == 1);
            if (hasField) {
                int fieldSize = CodedOutputStream.computeUInt64Size(1, this.timestamp);
                size += fieldSize;
            }

            hasField = ((this.bitField0 & 0x2) == 2);
            if (hasField) {
                int fieldSize = CodedOutputStream.computeInt32Size(2, this.count);
                size += fieldSize;
            }

            for (int i = 0; i < this.items.size(); ++i) {
                Record element = this.items.get(i);
                int fieldSize = CodedOutputStream.computeMessageSize(3, element);
                size += fieldSize;
            }

            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Sizes are cached first, including each Record's size, so the later writeMessage calls
         * can write the length prefixes from the caches.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();

            boolean hasField = ((this.bitField0 & 0x1) == 1);
            if (hasField) {
                output.writeUInt64(1, this.timestamp);
            }

            hasField = ((this.bitField0 & 0x2) == 2);
            if (hasField) {
                output.writeInt32(2, this.count);
            }

            for (int i = 0; i < this.items.size(); ++i) {
                output.writeMessage(3, this.items.get(i));
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MessageLite.Builder toBuilder() {
            return (new BatchBuilder()).mergeFromBatch(this);
        }

        public MessageLite.Builder newBuilderForType() {
            return new BatchBuilder();
        }

        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        static {
            defaultInstance = new Batch();
            defaultInstance.timestamp = 0L;
            defaultInstance.count = 0;
            defaultInstance.items = Collections.emptyList();
        }

        public static final class BatchBuilder extends GeneratedMessageLite.Builder
                implements BatchOrBuilder {
            private int bitField0;
            private long timestamp;
            private int count;
            private List<Record> items;

            /**
             * Each bit is cleared with its own mask, with the same result as clearing 0x7 at once:
             * both presence bits and the ownership of the items list.
             */
            private BatchBuilder clearFields() {
                super.clear_2();
                this.timestamp = 0;
                this.bitField0 = (this.bitField0 & ~0x1);
                this.count = 0;
                this.bitField0 = (this.bitField0 & ~0x2);
                this.items = Collections.emptyList();
                this.bitField0 = (this.bitField0 & ~0x4);
                return this;
            }

            private BatchBuilder cloneBuilder() {
                return (new BatchBuilder()).mergeFromBatch(buildPartialMessage());
            }

            /**
             * Bit 0x4 marks the items list as owned by this builder; until it is set, the list may
             * be the shared empty list or a frozen view from a built Batch.
             */
            private void itemsMakeMutable() {
                if ((this.bitField0 & 0x4) != 0x4) {
                    this.items = new ArrayList<Record>(this.items);
                    this.bitField0 |= 0x4;
                }
            }

            private BatchBuilder() {
                this.items = Collections.emptyList();
            }

            /**
             * The break statements inside the switch leave only the switch; the while loop keeps
             * reading until tag 0 or a false result from parseUnknownField sets done.
             */
            private BatchBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite lite) throws IOException {
                BatchBuilder builder = this;
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0 : {
                            done = true;
                            break;
                        } case 8 : {
                            builder.bitField0 |= 0x1;
                            builder.timestamp = input.readUInt64();
                            break;
                        } case 16 : {
                            builder.bitField0 |= 0x2;
                            builder.count = input.readInt32();
                            break;
                        } case 26 : {
                            Record.RecordBuilder subBuilder = Record.newBuilder();
                            input.readMessage(subBuilder, lite);
                            Record subItem = subBuilder.buildPartialMessage();
                            builder.itemsMakeMutable();
                            builder.items.add(subItem);
                            break;
                        } default : {
                            // Other tags go to parseUnknownField; a false result ends the parse,
                            // the same way tag 0 does.
                            done = (!(this.parseUnknownField(input, lite, tag)));
                            break;
                        }
                    }
                }
                return builder;
            }

            /**
             * The default instance is skipped by identity. Set scalars overwrite this builder's
             * values, and the source's Records are appended after the current ones.
             */
            public BatchBuilder mergeFromBatch(Batch src) {
                BatchBuilder builder = this;
                if (src == Batch.getDefaultInstance())
                    return builder;
                if (src.hasTimestamp()) {
                    long value = src.getTimestamp();
                    builder.bitField0 |= 0x1;
                    builder.timestamp = value;
                }
                if (src.hasCount()) {
                    int value = src.getCount();
                    builder.bitField0 |= 0x2;
                    builder.count = value;
                }

                if (!src.items.isEmpty()) {
                    // Adopts the source's list by reference and drops ownership, so later appends
                    // copy it first and leave the source Batch unchanged.
                    if (builder.items.isEmpty()) {
                        builder.items = src.items;
                        builder.bitField0 = (builder.bitField0 & ~0x4);
                    } else {
                        builder.itemsMakeMutable();
                        builder.items.addAll(src.items);
                    }
                }
                return builder;
            }

            /**
             * Carries the timestamp and count bits across and hands over the items list after
             * freezing any list the builder owns.
             */
            public Batch buildPartialMessage() {
                Batch result = new Batch(this);
                int from = this.bitField0;
                int to = 0x0;

                boolean hasField = ((from & 0x1) == 0x1);
                if (hasField) {
                    to |= 0x1;
                }
                result.timestamp = this.timestamp;
                hasField = ((from & 0x2) == 0x2);
                if (hasField) {
                    to |= 0x2;
                }
                result.count = this.count;
                // Wraps an owned list as unmodifiable and drops ownership; the builder keeps that
                // view, and its next append copies it into a new ArrayList.
                if ((this.bitField0 & 0x4) == 0x4) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 = (this.bitField0 & ~0x4);
                }
                result.items = this.items;
                result.bitField0 = to;
                return result;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.cloneBuilder();
            }

            /**
             * Batch.isInitialized only ever yields true, so this returns the partial message every
             * time.
             */
            public MessageLite build() {
                Batch result = this.buildPartialMessage();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageLite.Builder clear() {
                 return this.clearFields();
            }

            public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
                return this.mergeFromStream(input, extensions);
            }

            public GeneratedMessageLite.Builder clear_2() {
              return this.clearFields();
            }

            public AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
               return this.mergeFromStream(input, extensions);
            }

            public MessageLite.Builder clone_2() {
                return this.cloneBuilder();
            }

            public AbstractMessageLite.Builder clone_3() {
                return this.cloneBuilder();
            }

            public GeneratedMessageLite.Builder clone_4() {
                return this.cloneBuilder();
            }

            public boolean isInitialized() {
                return true;
            }

            /**
             * The cast throws ClassCastException if given any message type other than Batch.
             */
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite src) {
                return this.mergeFromBatch((Batch) src);
            }

            public MessageLite getDefaultInstanceForType() {
                return Batch.getDefaultInstance();
            }

            public GeneratedMessageLite getDefaultInstanceForType_2() {
                return Batch.getDefaultInstance();
            }

            public MessageLite buildPartial() {
                return this.buildPartialMessage();
            }
        }
    }

    public static interface BatchOrBuilder
            extends MessageLiteOrBuilder {
    }
}
