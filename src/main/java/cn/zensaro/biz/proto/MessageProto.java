/*
 * Defines protobuf-lite message classes, each paired with a mutable Builder, for sampled unsigned
 * values, value ranges, metric snapshots, timing records, tag entries, a single count and a nested
 * list of byte-payload records. Data enters a Builder through its setters, its merge methods or
 * parsePartialFrom, which reads wire tags from a CodedInputStream. It leaves through
 * buildUnchecked, which copies fields and presence bits into a new message. Each message computes
 * its encoded length once with getSerializedSize, and writeTo fills that cache before writing
 * fields in field-number order. A repeated field is shared between a builder and the messages it
 * builds, and one bit in the builder's bitField0_ records whether the builder may write to the
 * list or must copy it first. RecordList.parseFrom decodes a byte array into RecordList, then
 * BlobRecord, then TimingRecord objects.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class whose only contents are the nested message types and their OrBuilder interfaces; it
 * has no fields or methods of its own.
 */
public final class MessageProto {
    /**
     * Message with one optional unsigned 64-bit value (field 1) and a repeated list of unsigned
     * 64-bit values (field 2). Bit 1 of bitField0_ records whether field 1 was set, so hasValue
     * can tell an explicit 0 from an absent value; the list has no presence bit, and an empty list
     * means absent.
     */
    public static final class SampleValues extends GeneratedMessageLite implements SampleValuesOrBuilder {
        /**
         * Shared empty message created in the static block. Merge methods compare against it by
         * identity and skip all work when they receive it.
         */
        private static final SampleValues DEFAULT_INSTANCE;
        /**
         * Presence bits of the built message. Only bit 1 (value) is ever set here; the builder's
         * list-ownership bit is not copied across.
         */
        private int bitField0_;
        /**
         * Cache for isInitialized: -1 means not computed yet and 1 means initialized; no other
         * value is stored.
         */
        private int memoizedIsInitialized;
        /**
         * Cache for getSerializedSize, -1 until the first call. It stays correct because no code
         * writes to a message's list after the builder hands it over, since the builder copies the
         * list before any later add.
         */
        private int memoizedSerializedSize;
        /**
         * Field-1 value; it stays 0 when unset, so presence must be read from bit 1 and not from
         * this value.
         */
        private long value_;
        /**
         * Field-2 entries. After a build this holds the builder's list wrapped by
         * Collections.unmodifiableList, or an immutable empty list, and another builder or message
         * may hold the same object.
         */
        private List<Long> values_;

        /**
         * Mutable accumulator for SampleValues. In its bitField0_, bit 1 marks the value as set
         * and bit 2 means values_ is a private ArrayList this builder may write to; while bit 2 is
         * clear, values_ may be shared and must be copied before any add.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements SampleValuesOrBuilder {
            /**
             * Bit 1: value set; bit 2: values_ owned and writable. Bit 2 never reaches the built
             * message.
             */
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                // Starts with the shared immutable empty list and bit 2 clear, so the first add
                // copies it into a fresh ArrayList instead of writing into Collections.emptyList.
                this.values_ = Collections.emptyList();
            }

            /**
             * Reads tags until the end of input (tag 0) or until parseUnknownField returns false,
             * and merges into the current builder instead of replacing it: a repeated field-1 tag
             * overwrites value_, and each field-2 element is appended. A tag is the field number
             * shifted left by three, ORed with the wire type, so 8 is field 1 as a varint, 16 is
             * field 2 as a varint and 18 is field 2 length-delimited (packed).
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            // readUInt64 returns the raw 64 bits as a Java long, so an unsigned
                            // value of 2^63 or more reads back as a negative long.
                            this.value_ = input.readUInt64();
                            break;
                        // Unpacked form: each element carries its own tag.
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Packed form: a varint byte length followed by varints placed back to
                        // back. pushLimit confines reads to that length and returns the previous
                        // limit, which popLimit restores afterwards. Example: bytes 0x12 0x03 0x01
                        // 0xAC 0x02 give length 3 and the elements 1 and 300.
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            // Keeps reading until every byte under the pushed limit is used, so
                            // the number of elements follows from the byte length and is never
                            // read from the wire.
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                // Called for each element, but after the first one it is only a
                                // bit test. A zero-length run never calls it, so the list keeps
                                // its current ownership state.
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        // Any other tag goes to the superclass helper. A false return ends parsing
                        // at that tag and keeps everything read so far in this builder.
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets both fields and both bits. Assigning Collections.emptyList with bit 2 cleared
             * drops this builder's reference to any shared list without changing that list, so
             * messages already built keep their contents.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                // -2 is the complement of 1, so this clears the value presence bit.
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                // -3 is the complement of 2: the new empty list is not owned, so the next add
                // copies it.
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Copies the builder by building a partial message and merging it into a fresh
             * builder. As a side effect, buildUnchecked freezes this builder's list and clears its
             * bit 2, so both builders then share one unmodifiable list and each one copies it on
             * its next add.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromValues(buildUnchecked());
            }

            /**
             * Copy-on-write gate. While bit 2 is clear, the current list may be the shared empty
             * list or a list a message holds, so it is copied into a new ArrayList and bit 2 is
             * set; later calls only test the bit.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Sets value_ and marks it present. An argument of 0 still counts as set, so writeTo
             * emits field 1 for it.
             */
            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Merges other into this builder: a set value in other overwrites ours, an unset one
             * leaves ours alone, and other's list is appended after ours. Passing the default
             * instance does nothing because of the identity check. Example: ours has value 5 and
             * list [1], other has no value and list [2, 3], and the result is value 5 with list
             * [1, 2, 3].
             */
            public final Builder mergeFromValues(SampleValues other) {
                if (other != SampleValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        // When our list is empty, other's list is taken by reference instead of
                        // copied. Clearing bit 2 records that the list belongs to other, so a
                        // later add copies it before writing.
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            // Our list is non-empty, so it is made private if it is still shared
                            // and then extended; other's list is only read.
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Appends each element of the iterable through the superclass helper after making sure
             * the list is owned. On a builder that still holds the shared empty list, this first
             * replaces it with a new ArrayList.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            /**
             * Builds the message, then checks isInitialized. SampleValues.isInitialized returns
             * true on every call, so with this type the exception branch is not reached.
             */
            public final SampleValues buildValidated() {
                SampleValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Creates the message and copies the fields into it. Builder bit 1 becomes message bit
             * 1, and bit 2 is dropped. If this builder owns its list, the list is wrapped as
             * unmodifiable and bit 2 is cleared, so the message and the builder share it and any
             * later add on the builder copies it first. Two calls with no change in between give
             * two messages that share one list.
             */
            public final SampleValues buildUnchecked() {
                // The byte argument only selects the package-private constructor overload; its
                // value is not used.
                SampleValues result = new SampleValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                if ((this.bitField0_ & 2) == 2) {
                    // Wrapping the list and clearing bit 2 hands it to the message. Because a
                    // later add on this builder then copies the list, the message's contents and
                    // its cached size stay fixed.
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                // Only the value bit is stored; when nothing was set the message's bitField0_ is
                // 0.
                result.bitField0_ = i;
                return result;
            }

            /**
             * build maps to the validated path and buildPartial to the unchecked one; both return
             * the same SampleValues object type.
             */
            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            /**
             * clear_2 and clear both go to clearFields, so either name resets the builder in the
             * same way.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * All four clone overrides return a new Builder from cloneBuilder rather than a
             * field-by-field Object.clone copy. None of them throws the declared
             * CloneNotSupportedException.
             */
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

            /**
             * Both default-instance accessors return the shared static SampleValues default and
             * not a new object.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return SampleValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return SampleValues.getDefaultInstance();
            }

            /**
             * Returns true unconditionally, which matches the message's isInitialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream overrides delegate to parsePartialFrom, so parsing through either one
             * adds to the current contents instead of replacing them.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            /**
             * Casts to SampleValues. Passing any other message type fails with ClassCastException
             * before any field changes.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromValues((SampleValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        /**
         * Used only by the static block for the default instance. Both caches start at -1, meaning
         * not computed.
         */
        private SampleValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Delegates to the private constructor; the byte parameter is ignored.
         */
        SampleValues(Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * Passes the builder to the superclass and resets both caches. The field values are
         * assigned afterwards by buildUnchecked, not here.
         */
        private SampleValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Returns a builder seeded with the prototype's contents by merging into an empty builder.
         * The prototype's list is taken by reference until the first add.
         */
        public static Builder newBuilderFrom(SampleValues prototype) {
            return new Builder().mergeFromValues(prototype);
        }

        public static SampleValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * True only when buildUnchecked carried bit 1 over from a builder whose value was set; on
         * the default instance it returns false.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when the value is unset; call hasValue to tell the two cases apart.
         */
        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Computes the encoded length once and stores it. Field 1 costs its tag plus its varint
         * when present, and each list element costs its varint plus one tag byte. Example: value
         * 300 and list [1, 300] give 1+2 = 3 bytes for field 1, 1+2 = 3 bytes of element data and
         * 2 tag bytes, 8 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            // -1 marks a size not yet computed; any other value is returned directly.
            if (size != -1) {
                return size;
            }
            // The + 0 does not change the sum; when bit 1 is clear, field 1 contributes nothing.
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // Adding values_.size() counts one tag byte per element, since field 2's tag fits in
            // one byte. This matches writeTo, which gives each element its own tag instead of one
            // packed run.
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * The first call stores 1 and returns true. Later calls read the cache, so the result is
         * true on every call.
         */
        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Returns an empty builder; it does not copy this message's contents.
         */
        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Returns a builder filled from this message. For the default instance the merge is
         * skipped and the builder stays empty.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromValues(this);
        }

        /**
         * Java serialization hook that returns the superclass's replacement object.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes field 1 if it is present, then each list element as its own field-2 tag and
         * varint. Output written unpacked still reads back, because parsePartialFrom accepts both
         * tag 16 and tag 18.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills memoizedSerializedSize; the returned value is not needed here.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            // Elements are written in list order, so parsing the output gives the same order back.
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Builds the default instance through the private constructor and sets zero or empty
            // fields. Its bitField0_ stays 0, so each has method on it returns false.
            SampleValues defaultInstance = new SampleValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            // An immutable empty list: an add on it throws, which is why builders copy before
            // writing.
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both SampleValues and its Builder
     * implement it.
     */
    public interface SampleValuesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with optional unsigned 64-bit minValue (field 1) and maxValue (field 2), plus a
     * repeated unsigned 64-bit list (field 3). Message bits are 1 for min and 2 for max; nothing
     * here checks that min is below max.
     */
    public static final class SampleRange extends GeneratedMessageLite implements SampleRangeOrBuilder {
        private static final SampleRange DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long maxValue_;
        private long minValue_;
        /**
         * Field-3 entries; they are shared between builder and message under the same
         * copy-on-write rule as in SampleValues, but on builder bit 4.
         */
        private List<Long> values_;

        /**
         * Builder bits: 1 means min set, 2 means max set, 4 means values_ is owned and writable.
         * Bit 4 is never copied into the message.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements SampleRangeOrBuilder {
            private int bitField0_;
            private long maxValue_;
            private long minValue_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Tags 8 and 16 set min and max, tag 24 appends one unpacked field-3 element and tag
             * 26 reads a packed run. A later repeat of tag 8 or 16 overwrites the earlier value.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.minValue_ = input.readUInt64();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.maxValue_ = input.readUInt64();
                            break;
                        case 24:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Example: bytes 0x1A 0x02 0x05 0x07 are tag 26, length 2 and the elements
                        // 5 and 7, appended in that order after any existing elements.
                        case 26:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clears min, max and the list together with their bits. -2, -3 and -5 clear bits 1, 2
             * and 4; the local i carries bitField0_ between the first two masks.
             */
            private Builder clearFields() {
                super.clear_2();
                this.minValue_ = 0;
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.maxValue_ = 0;
                this.bitField0_ = i & -3;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Freeze-then-merge copy as in SampleValues: after the call this builder no longer
             * owns its list and copies it on its next add.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromRange(buildUnchecked());
            }

            /**
             * Copy-on-write gate on bit 4: the list is copied when it is still shared and then
             * marked as owned.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Sets minValue_ and marks it present, with no comparison against maxValue_.
             */
            public final Builder setMinValue(long value) {
                this.bitField0_ |= 1;
                this.minValue_ = value;
                return this;
            }

            /**
             * Sets maxValue_ and marks it present. Setting it below minValue_ is accepted.
             */
            public final Builder setMaxValue(long value) {
                this.bitField0_ |= 2;
                this.maxValue_ = value;
                return this;
            }

            /**
             * Copies min and max only where other has them set, then appends other's list.
             * Example: ours min 1 and max 9, other max 20 only, giving min 1 and max 20.
             */
            public final Builder mergeFromRange(SampleRange other) {
                if (other != SampleRange.getDefaultInstance()) {
                    if (other.hasMinValue()) {
                        setMinValue(other.getMinValue());
                    }
                    if (other.hasMaxValue()) {
                        setMaxValue(other.getMaxValue());
                    }
                    if (!other.values_.isEmpty()) {
                        // Our list is empty, so other's list is taken by reference and bit 4 is
                        // cleared; the list must be copied before this builder adds to it.
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Makes the list owned, then appends each element of the iterable.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            /**
             * Unchecked build followed by isInitialized; that check returns true on every call for
             * SampleRange.
             */
            public final SampleRange buildValidated() {
                SampleRange result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * i2 holds a copy of bitField0_ used for bits 1 and 2. Bit 4 is read directly because
             * the build changes it. Message bits 1 and 2 match the builder's, and bit 4 is
             * consumed when the owned list is wrapped and released.
             */
            public final SampleRange buildUnchecked() {
                SampleRange result = new SampleRange(this, (byte) 0);
                int i = 0;
                int i2 = this.bitField0_;
                if ((i2 & 1) == 1) {
                    i = 1;
                }
                result.minValue_ = this.minValue_;
                if ((i2 & 2) == 2) {
                    i |= 2;
                }
                result.maxValue_ = this.maxValue_;
                // Freezes the owned list so the new message shares it, and any later builder add
                // copies it first.
                if ((this.bitField0_ & 4) == 4) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -5;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return SampleRange.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return SampleRange.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromRange((SampleRange) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        /**
         * Default-instance constructor; both caches start at -1.
         */
        private SampleRange() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        SampleRange(Builder builder, byte ignored) {
            this(builder);
        }

        private SampleRange(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * A new builder seeded from prototype; scalars are copied and the list is shared until the
         * first add.
         */
        public static Builder newBuilderFrom(SampleRange prototype) {
            return new Builder().mergeFromRange(prototype);
        }

        public static SampleRange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Bit 1 is set only when a min was parsed, set or merged into the builder before the
         * build.
         */
        public final boolean hasMinValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getMinValue() {
            return this.minValue_;
        }

        /**
         * Bit 2 is set only when a max reached the builder; an explicit 0 still counts as present.
         */
        public final boolean hasMaxValue() {
            return (this.bitField0_ & 2) == 2;
        }

        public final long getMaxValue() {
            return this.maxValue_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same scheme as SampleValues with one more scalar. Example: min 0 (set), max 1000 and
         * list [127, 128] give 1+1 = 2 for field 1, 1+2 = 3 for field 2, 1+2 = 3 bytes of element
         * data and 2 tag bytes, 10 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.minValue_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeUInt64Size(2, this.maxValue_);
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // values_.size() adds one tag byte per field-3 element, matching the unpacked writes
            // below.
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromRange(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes min, then max, then each field-3 element with its own tag, in the same order and
         * with the same tag sizes getSerializedSize counted.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.minValue_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.maxValue_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(3, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance with both scalars 0, an empty list and no presence bits.
            SampleRange defaultInstance = new SampleRange();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.minValue_ = 0;
            DEFAULT_INSTANCE.maxValue_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both SampleRange and its Builder
     * implement it.
     */
    public interface SampleRangeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with the same field layout as SampleValues: an optional uint64 in field 1 and a
     * repeated uint64 in field 2. Its mergeFrom(GeneratedMessageLite) casts to SeriesValues, so
     * passing a SampleValues there fails at run time even though the wire formats match.
     */
    public static final class SeriesValues extends GeneratedMessageLite implements SeriesValuesOrBuilder {
        private static final SeriesValues DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value_;
        /**
         * Field-2 list; it is unmodifiable or empty once inside a message.
         */
        private List<Long> values_;

        /**
         * Builder with bit 1 for value presence and bit 2 for ownership of values_, following the
         * same copy-on-write rule as SampleValues.Builder.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements SeriesValuesOrBuilder {
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Merges the wire data into this builder. Elements from several tag-16 and tag-18
             * entries end up in one list in wire order; field 1 keeps the last value seen.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readUInt64();
                            break;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Packed run: the pushed limit bounds the inner loop, and restoring the
                        // old limit afterwards lets the outer loop continue with the rest of the
                        // input.
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets value and list and clears bits 1 and 2. Lists held by messages built earlier
             * are left unchanged.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Builds unchecked and merges into a new builder, so the clone and this builder share
             * one frozen list until either one adds to it.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromValues(buildUnchecked());
            }

            /**
             * Copies the list into a private ArrayList the first time this builder writes to it
             * after construction, a clear, a merge that took a list by reference, or a build.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * A set value in other replaces ours and other's list is appended. Example: ours has
             * value 2 and an empty list, other has value 7 and list [4], giving value 7 with list
             * [4] shared by reference.
             */
            public final Builder mergeFromValues(SeriesValues other) {
                if (other != SeriesValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Appends the iterable's elements after ensuring ownership. Calling it with an empty
             * iterable still copies a shared list.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            /**
             * Runs the unchecked build, then the isInitialized check, which returns true on every
             * call for SeriesValues.
             */
            public final SeriesValues buildValidated() {
                SeriesValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies value_ and maps builder bit 1 to message bit 1. An owned list is wrapped as
             * unmodifiable and released, so later builder adds copy it.
             */
            public final SeriesValues buildUnchecked() {
                SeriesValues result = new SeriesValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                if ((this.bitField0_ & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return SeriesValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return SeriesValues.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            /**
             * Casts to SeriesValues before merging; a different message type throws
             * ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromValues((SeriesValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private SeriesValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        SeriesValues(Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * Superclass setup plus cache reset. Fields are filled in by buildUnchecked right after
         * this returns.
         */
        private SeriesValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(SeriesValues prototype) {
            return new Builder().mergeFromValues(prototype);
        }

        public static SeriesValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Reads bit 1, which buildUnchecked sets only when the builder had a value set.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: value -1, which is all 64 bits set, needs a 10-byte varint, so
         * field 1 costs 1+10 = 11, and an empty list adds nothing, 11 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // One tag byte per element is added to the element data, which matches the unpacked
            // layout writeTo produces.
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromValues(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Field 1 first when present, then each element as tag 16 plus varint. The sizes cached
         * above match these writes byte for byte.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance: value 0, empty list and bitField0_ 0, so hasValue returns false.
            SeriesValues defaultInstance = new SeriesValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both SeriesValues and its Builder
     * implement it.
     */
    public interface SeriesValuesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional uint64 field 1 and a repeated uint64 field 2, laid out like
     * SampleValues but a distinct type for merging and default-instance checks.
     */
    public static final class CounterValues extends GeneratedMessageLite implements CounterValuesOrBuilder {
        private static final CounterValues DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value_;
        private List<Long> values_;

        /**
         * Builder bits: 1 means value set, 2 means values_ is a private, writable list.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements CounterValuesOrBuilder {
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Parses tags into this builder until input ends or parseUnknownField returns false.
             * Calling it again on the same builder appends more elements rather than starting
             * over.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readUInt64();
                            break;
                        // Unpacked element: copy the list if it is shared, then add the element.
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Packed run. Example: bytes 0x12 0x02 0x00 0x00 append two zero elements.
                        // A length of 0 appends nothing and leaves bit 2 unchanged, because the
                        // ownership check runs only for each element.
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets value_ to 0 and the list to the shared empty list, with both bits cleared;
             * earlier messages keep their lists.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * The clone starts from a frozen snapshot. This builder also gives up ownership of its
             * list as a side effect.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromValues(buildUnchecked());
            }

            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Scalar overwrite and list append as in the other value builders. Example: ours value
             * 3 and list [1, 2], other value 3 and list [2], giving list [1, 2, 2]; duplicates are
             * kept.
             */
            public final Builder mergeFromValues(CounterValues other) {
                if (other != CounterValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    // An empty list in other changes nothing here, including our ownership bit.
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Appends every element of the iterable into an owned list.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            public final CounterValues buildValidated() {
                CounterValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies value and presence into the new message, then freezes and releases the owned
             * list so the message holds a list this builder no longer writes to.
             */
            public final CounterValues buildUnchecked() {
                CounterValues result = new CounterValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                // Bit 2 set means this builder may still write to the list, so the list is wrapped
                // before the message receives it.
                if ((this.bitField0_ & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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

            /**
             * Returns a Builder from cloneBuilder and not an Object.clone copy.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return CounterValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return CounterValues.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            /**
             * Casts to CounterValues; a different message type throws ClassCastException before
             * merging.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromValues((CounterValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private CounterValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        CounterValues(Builder builder, byte ignored) {
            this(builder);
        }

        private CounterValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Seeds a new builder from prototype; merging the default instance yields an empty
         * builder.
         */
        public static Builder newBuilderFrom(CounterValues prototype) {
            return new Builder().mergeFromValues(prototype);
        }

        public static CounterValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns value_ whether or not it was set; hasValue tells the difference.
         */
        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: no value and list [0, 0, 0] give 3 bytes of element data plus 3
         * tag bytes, 6 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromValues(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes field 1 when bit 1 is set, then each list element under tag 16.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance with zero value, empty list and no presence bits.
            CounterValues defaultInstance = new CounterValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both CounterValues and its Builder
     * implement it.
     */
    public interface CounterValuesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional uint64 field 1 and a repeated uint64 field 2, with presence tracked
     * only for field 1.
     */
    public static final class GaugeValues extends GeneratedMessageLite implements GaugeValuesOrBuilder {
        private static final GaugeValues DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value_;
        private List<Long> values_;

        /**
         * Builder bits: 1 is field-1 presence, 2 is ownership of values_. Neither carries meaning
         * beyond these two.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements GaugeValuesOrBuilder {
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Tag loop into this builder; a value that appears twice keeps the later one and list
             * elements accumulate.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readUInt64();
                            break;
                        // Tags 16 and 18 may be mixed in one input, and elements append in wire
                        // order. Example: tag 16 with 4, then tag 18 with [5, 6], gives [4, 5, 6].
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        // Unrecognized tags are handed on; parsing stops if the helper reports
                        // false.
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clears value and list together with their bits, without changing any list already
             * handed to a message.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Clone through a partial build; afterwards both builders copy the shared list before
             * changing it.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromValues(buildUnchecked());
            }

            /**
             * Ensures values_ is a list this builder may write to, copying it at most once until
             * ownership is given up again.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Example: ours has no value and list [9], other has value 1 and list [8], giving
             * value 1 and list [9, 8]. Our elements stay in front.
             */
            public final Builder mergeFromValues(GaugeValues other) {
                if (other != GaugeValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Appends the iterable after taking ownership of the list.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            public final GaugeValues buildValidated() {
                GaugeValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Sets message bit 1 from builder bit 1 and freezes and releases an owned list. The
             * message's bitField0_ never includes the ownership bit.
             */
            public final GaugeValues buildUnchecked() {
                GaugeValues result = new GaugeValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                if ((this.bitField0_ & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return GaugeValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return GaugeValues.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Casts to GaugeValues before merging.
                return mergeFromValues((GaugeValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private GaugeValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        GaugeValues(Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * Superclass setup and cache reset; buildUnchecked assigns the fields afterwards.
         */
        private GaugeValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(GaugeValues prototype) {
            return new Builder().mergeFromValues(prototype);
        }

        public static GaugeValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Presence test on message bit 1.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: value 16384 needs a 3-byte varint, so field 1 costs 1+3 = 4, and
         * an empty list adds 0, 4 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // One tag byte per element, matching writeTo's per-element tags.
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromValues(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes field 1 if it is present, then each element under tag 16 in list order.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance: zero value, empty list, no presence bits.
            GaugeValues defaultInstance = new GaugeValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both GaugeValues and its Builder
     * implement it.
     */
    public interface GaugeValuesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional uint64 field 1 and a repeated uint64 field 2; the list is shared
     * with its builder under copy-on-write.
     */
    public static final class HistogramValues extends GeneratedMessageLite implements HistogramValuesOrBuilder {
        private static final HistogramValues DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value_;
        private List<Long> values_;

        /**
         * Builder bits: 1 marks the value as set, 2 marks values_ as owned by this builder.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements HistogramValuesOrBuilder {
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Tag loop into this builder. Field-1 tags overwrite, field-2 tags in either form
             * append.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readUInt64();
                            break;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Packed run with multi-byte varints. Example: bytes 0x12 0x03 0x96 0x01
                        // 0x02 give length 3 and the elements 150 and 2.
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Full reset: value 0, shared empty list, bits 1 and 2 cleared.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Makes an independent builder. This builder's list is frozen and copied on its next
             * add.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromValues(buildUnchecked());
            }

            /**
             * Copy-on-write gate on bit 2.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Example: ours has value 5, other has value 6 and list [1, 1], giving value 6 and
             * list [1, 1], where the list was taken by reference because ours was empty.
             */
            public final Builder mergeFromValues(HistogramValues other) {
                if (other != HistogramValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Appends every element of the iterable into an owned list.
             */
            public final Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            public final HistogramValues buildValidated() {
                HistogramValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * The new message receives value, presence and list; an owned list is frozen first so
             * later builder adds copy it.
             */
            public final HistogramValues buildUnchecked() {
                HistogramValues result = new HistogramValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                if ((this.bitField0_ & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return HistogramValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return HistogramValues.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Casts to HistogramValues before merging.
                return mergeFromValues((HistogramValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private HistogramValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        HistogramValues(Builder builder, byte ignored) {
            this(builder);
        }

        private HistogramValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * New builder seeded from prototype by a merge.
         */
        public static Builder newBuilderFrom(HistogramValues prototype) {
            return new Builder().mergeFromValues(prototype);
        }

        public static HistogramValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Presence test on message bit 1.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: no value and a list of ten elements each below 128 give 10 bytes
         * of element data plus 10 tag bytes, 20 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromValues(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Field 1 when present, then the list under tag 16, matching the cached size.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance with zero value, empty list and no presence bits.
            HistogramValues defaultInstance = new HistogramValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both HistogramValues and its Builder
     * implement it.
     */
    public interface HistogramValuesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with five optional scalars and one repeated list: count (int64, field 1), kind
     * (int32, field 2), total (int64, field 3), peak (int64, field 4), samples (repeated int64,
     * field 5) and sum (uint64, field 6). Message presence bits are 1, 2, 4 and 8 for the first
     * four scalars and 16 for sum.
     */
    public static final class MetricSnapshot extends GeneratedMessageLite implements MetricSnapshotOrBuilder {
        private static final MetricSnapshot DEFAULT_INSTANCE;
        /**
         * Presence bits in the message. Bit 16 here is sum, while in the builder bit 16 is list
         * ownership and sum is bit 32.
         */
        private int bitField0_;
        private long count_;
        private int kind_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long peak_;
        /**
         * Field-5 list; it is unmodifiable or empty once inside a message.
         */
        private List<Long> samples_;
        private long sum_;
        private long total_;

        /**
         * Builder bits: 1 count, 2 kind, 4 total, 8 peak, 16 samples owned, 32 sum. This builder
         * has no setters; values arrive only through parsing or merging.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements MetricSnapshotOrBuilder {
            private int bitField0_;
            private long count_;
            private int kind_;
            private long peak_;
            private List<Long> samples_;
            private long sum_;
            private long total_;

            private Builder() {
                this.samples_ = Collections.emptyList();
            }

            /**
             * Tags 8, 16, 24, 32 and 48 are the varint fields 1 to 4 and 6; tags 40 and 42 are the
             * unpacked and packed forms of field 5. Signed fields use readInt64 or readInt32 and
             * sum uses readUInt64. A repeated scalar tag overwrites its earlier value.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.count_ = input.readInt64();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.kind_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.total_ = input.readInt64();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.peak_ = input.readInt64();
                            break;
                        case 40:
                            ensureSamplesIsMutable();
                            this.samples_.add(Long.valueOf(input.readInt64()));
                            break;
                        // Packed samples: each element is read as a signed int64 until the pushed
                        // limit is used up, then the outer limit is restored.
                        case 42:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readInt64();
                                ensureSamplesIsMutable();
                                this.samples_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        // Sum uses builder bit 32 because bit 16 is taken by samples ownership.
                        case 48:
                            this.bitField0_ |= 32;
                            this.sum_ = input.readUInt64();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clears all six fields and their bits. -2, -3, -5, -9, -17 and -33 clear bits 1, 2,
             * 4, 8, 16 and 32. The locals i, i2 and i3 carry bitField0_ through the first four
             * masks.
             */
            private Builder clearFields() {
                super.clear_2();
                this.count_ = 0;
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.kind_ = 0;
                int i2 = i & -3;
                this.bitField0_ = i2;
                this.total_ = 0;
                int i3 = i2 & -5;
                this.bitField0_ = i3;
                this.peak_ = 0;
                this.bitField0_ = i3 & -9;
                this.samples_ = Collections.emptyList();
                this.bitField0_ &= -17;
                this.sum_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Partial build merged into a new builder; this builder gives up ownership of its
             * samples list as a side effect.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromSnapshot(buildUnchecked());
            }

            /**
             * Copy-on-write gate on bit 16 for samples_.
             */
            private void ensureSamplesIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.samples_ = new ArrayList<>(this.samples_);
                    this.bitField0_ |= 16;
                }
            }

            /**
             * Each scalar flagged in other overwrites ours, and samples append. Example: ours
             * count 1 and samples [10], other kind 3, sum 7 and samples [20], giving count 1, kind
             * 3, sum 7 and samples [10, 20].
             */
            public final Builder mergeFromSnapshot(MetricSnapshot other) {
                if (other != MetricSnapshot.getDefaultInstance()) {
                    if (other.hasCount()) {
                        long value = other.getCount();
                        this.bitField0_ |= 1;
                        this.count_ = value;
                    }
                    if (other.hasKind()) {
                        int value2 = other.getKind();
                        this.bitField0_ |= 2;
                        this.kind_ = value2;
                    }
                    if (other.hasTotal()) {
                        long value3 = other.getTotal();
                        this.bitField0_ |= 4;
                        this.total_ = value3;
                    }
                    if (other.hasPeak()) {
                        long value4 = other.getPeak();
                        this.bitField0_ |= 8;
                        this.peak_ = value4;
                    }
                    // Samples merge: take other's list by reference when ours is empty, otherwise
                    // copy if needed and append.
                    if (!other.samples_.isEmpty()) {
                        if (this.samples_.isEmpty()) {
                            this.samples_ = other.samples_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureSamplesIsMutable();
                            this.samples_.addAll(other.samples_);
                        }
                    }
                    if (other.hasSum()) {
                        long value5 = other.getSum();
                        this.bitField0_ |= 32;
                        this.sum_ = value5;
                    }
                }
                return this;
            }

            /**
             * Copies all fields. Bits 1 to 8 pass through unchanged, builder bit 32 becomes
             * message bit 16, and builder bit 16 is consumed by freezing and releasing an owned
             * list. Example: builder bits 0b101001 (count, peak, sum) give message bits 0b11001.
             */
            public final MetricSnapshot buildUnchecked() {
                MetricSnapshot result = new MetricSnapshot(this, (byte) 0);
                int i = this.bitField0_;
                // resultBits starts at 1 or 0 depending on the count bit.
                int resultBits = (i & 1) == 1 ? 0 | 1 : 0;
                result.count_ = this.count_;
                if ((i & 2) == 2) {
                    resultBits |= 2;
                }
                result.kind_ = this.kind_;
                if ((i & 4) == 4) {
                    resultBits |= 4;
                }
                result.total_ = this.total_;
                if ((i & 8) == 8) {
                    resultBits |= 8;
                }
                result.peak_ = this.peak_;
                // Freezes the owned samples list before the message receives it.
                if ((this.bitField0_ & 16) == 16) {
                    this.samples_ = Collections.unmodifiableList(this.samples_);
                    this.bitField0_ &= -17;
                }
                result.samples_ = this.samples_;
                // Bit 32 is not touched by the ownership clear just above, so this reads the same
                // sum bit as the snapshot in i.
                if ((this.bitField0_ & 32) == 32) {
                    resultBits |= 16;
                }
                result.sum_ = this.sum_;
                result.bitField0_ = resultBits;
                return result;
            }

            /**
             * Validated build written out here because this builder has no buildValidated.
             * isInitialized returns true on every call for this type, so the throw is not reached.
             */
            @Override
            public final MessageLite build() {
                MetricSnapshot result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return MetricSnapshot.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return MetricSnapshot.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromSnapshot((MetricSnapshot) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private MetricSnapshot() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        MetricSnapshot(Builder builder, byte ignored) {
            this(builder);
        }

        private MetricSnapshot(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(MetricSnapshot prototype) {
            return new Builder().mergeFromSnapshot(prototype);
        }

        public static MetricSnapshot getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Message bit 1: count was set in the builder.
         */
        public final boolean hasCount() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getCount() {
            return this.count_;
        }

        /**
         * Message bit 2: kind was set.
         */
        public final boolean hasKind() {
            return (this.bitField0_ & 2) == 2;
        }

        public final int getKind() {
            return this.kind_;
        }

        /**
         * Message bit 4: total was set.
         */
        public final boolean hasTotal() {
            return (this.bitField0_ & 4) == 4;
        }

        public final long getTotal() {
            return this.total_;
        }

        /**
         * Message bit 8: peak was set.
         */
        public final boolean hasPeak() {
            return (this.bitField0_ & 8) == 8;
        }

        public final long getPeak() {
            return this.peak_;
        }

        /**
         * Returns the message's own list, which is either unmodifiable or the immutable empty
         * list, so an add through it throws.
         */
        public final List<Long> getSamplesList() {
            return this.samples_;
        }

        /**
         * Sum's presence is message bit 16, where the builder uses 32.
         */
        public final boolean hasSum() {
            return (this.bitField0_ & 16) == 16;
        }

        public final long getSum() {
            return this.sum_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: count 3, kind 2 and samples [-1] give 1+1 = 2 for count, 1+1 = 2
         * for kind and 10 bytes for the sign-extended -1 plus 1 tag byte, 15 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt64Size(1, this.count_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                // A negative kind is sign-extended to 64 bits on the wire, so its value takes 10
                // bytes.
                size2 += CodedOutputStream.computeInt32Size(2, this.kind_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt64Size(3, this.total_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeInt64Size(4, this.peak_);
            }
            int dataSize = 0;
            while (i < this.samples_.size()) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.samples_.get(i).longValue());
                i++;
            }
            // Adds one tag byte per sample; sum is then added from message bit 16.
            int size3 = (size2 + dataSize) + this.samples_.size();
            if ((this.bitField0_ & 16) == 16) {
                size3 += CodedOutputStream.computeUInt64Size(6, this.sum_);
            }
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromSnapshot(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes fields 1 to 6 in number order, with each sample under its own tag 40. A reader
         * handles these through the tag-40 branch of parsePartialFrom.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.count_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.kind_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.total_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.peak_);
            }
            for (int i = 0; i < this.samples_.size(); i++) {
                output.writeInt64(5, this.samples_.get(i).longValue());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt64(6, this.sum_);
            }
        }

        static {
            // Default instance with every scalar 0, an empty samples list and no presence bits.
            MetricSnapshot defaultInstance = new MetricSnapshot();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.count_ = 0;
            DEFAULT_INSTANCE.kind_ = 0;
            DEFAULT_INSTANCE.total_ = 0;
            DEFAULT_INSTANCE.peak_ = 0;
            DEFAULT_INSTANCE.samples_ = Collections.emptyList();
            DEFAULT_INSTANCE.sum_ = 0;
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both MetricSnapshot and its Builder
     * implement it.
     */
    public interface MetricSnapshotOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional byte payload (field 1), a repeated list of nested TimingRecord
     * messages (field 2) and a repeated uint64 id list (field 3). Only the payload has a presence
     * bit (1); each list stands for absence when empty.
     */
    public static final class BlobRecord extends GeneratedMessageLite implements BlobRecordOrBuilder {
        private static final BlobRecord DEFAULT_INSTANCE;
        private int bitField0_;
        private List<Long> ids_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Payload bytes; ByteString.EMPTY when unset.
         */
        private ByteString payload_;
        /**
         * Nested records, unmodifiable or empty once inside a message.
         */
        private List<TimingRecord> records_;

        /**
         * Builder bits: 1 payload set, 2 records_ owned, 4 ids_ owned. Each list follows the
         * copy-on-write rule on its own bit.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements BlobRecordOrBuilder {
            private int bitField0_;
            private List<Long> ids_;
            private ByteString payload_;
            private List<TimingRecord> records_;

            /**
             * Both lists start as the shared empty list and are not owned, and the payload starts
             * as ByteString.EMPTY.
             */
            private Builder() {
                this.payload_ = ByteString.EMPTY;
                this.records_ = Collections.emptyList();
                this.ids_ = Collections.emptyList();
            }

            /**
             * Tag 10 is field 1 as length-delimited bytes, tag 18 is a nested TimingRecord, and
             * tags 24 and 26 are the unpacked and packed forms of field 3. A later payload tag
             * replaces the earlier payload.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            this.payload_ = input.readBytes();
                            break;
                        case 18:
                            // Each nested record is read into its own fresh builder through
                            // readMessage, which confines the nested parse to the record's length
                            // prefix. It is then built with buildUnchecked, so no initialization
                            // check runs on it.
                            TimingRecord.Builder builder = TimingRecord.newBuilder();
                            input.readMessage(builder, extensionRegistry);
                            TimingRecord record = builder.buildUnchecked();
                            ensureRecordsIsMutable();
                            this.records_.add(record);
                            break;
                        case 24:
                            ensureIdsIsMutable();
                            this.ids_.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 26:
                            // Packed ids: the limit bounds the run and is then restored so the
                            // outer loop resumes.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureIdsIsMutable();
                                this.ids_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets payload, records and ids and clears bits 1, 2 and 4. Lists already held by
             * messages stay as they were.
             */
            private Builder clearFields() {
                super.clear_2();
                this.payload_ = ByteString.EMPTY;
                this.bitField0_ &= -2;
                this.records_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.ids_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Partial build merged into a new builder; both of this builder's lists are frozen as
             * a side effect.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromBlob(buildUnchecked());
            }

            /**
             * Copy-on-write gate for ids_ on bit 4.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.ids_ = new ArrayList<>(this.ids_);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Copy-on-write gate for records_ on bit 2.
             */
            private void ensureRecordsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.records_ = new ArrayList<>(this.records_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Other's payload replaces ours when set, and records and ids are appended. The null
             * check throws NullPointerException before bit 1 or the payload changes.
             */
            public final Builder mergeFromBlob(BlobRecord other) {
                if (other != BlobRecord.getDefaultInstance()) {
                    if (other.hasPayload()) {
                        ByteString value = other.getPayload();
                        if (value != null) {
                            this.bitField0_ |= 1;
                            this.payload_ = value;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    // Records merge: take other's list by reference when ours is empty, otherwise
                    // copy if needed and append.
                    if (!other.records_.isEmpty()) {
                        if (this.records_.isEmpty()) {
                            this.records_ = other.records_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureRecordsIsMutable();
                            this.records_.addAll(other.records_);
                        }
                    }
                    // Ids merge follows the same rule on bit 4.
                    if (!other.ids_.isEmpty()) {
                        if (this.ids_.isEmpty()) {
                            this.ids_ = other.ids_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureIdsIsMutable();
                            this.ids_.addAll(other.ids_);
                        }
                    }
                }
                return this;
            }

            /**
             * Only the payload bit reaches the message. Bits 2 and 4 are ownership bits, and each
             * owned list is frozen and released on its own before the message receives it.
             */
            public final BlobRecord buildUnchecked() {
                int resultBits = 0;
                BlobRecord result = new BlobRecord(this, (byte) 0);
                if ((this.bitField0_ & 1) == 1) {
                    resultBits = 1;
                }
                result.payload_ = this.payload_;
                if ((this.bitField0_ & 2) == 2) {
                    this.records_ = Collections.unmodifiableList(this.records_);
                    this.bitField0_ &= -3;
                }
                result.records_ = this.records_;
                if ((this.bitField0_ & 4) == 4) {
                    this.ids_ = Collections.unmodifiableList(this.ids_);
                    this.bitField0_ &= -5;
                }
                result.ids_ = this.ids_;
                result.bitField0_ = resultBits;
                return result;
            }

            /**
             * Validated build; BlobRecord.isInitialized returns true on every call, so the throw
             * is not reached.
             */
            @Override
            public final MessageLite build() {
                BlobRecord result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return BlobRecord.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return BlobRecord.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromBlob((BlobRecord) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private BlobRecord() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        BlobRecord(Builder builder, byte ignored) {
            this(builder);
        }

        private BlobRecord(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Shared empty BlobRecord, used by merges as an identity shortcut.
         */
        public static BlobRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Message bit 1, set only when a payload reached the builder.
         */
        public final boolean hasPayload() {
            return (this.bitField0_ & 1) == 1;
        }

        public final ByteString getPayload() {
            return this.payload_;
        }

        /**
         * Returns the message's record list, which may be shared with a builder until that builder
         * next adds.
         */
        public final List<TimingRecord> getRecordsList() {
            return this.records_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: a 3-byte payload costs 1 tag + 1 length + 3 = 5, one nested
         * record whose own size is 2 costs 1+1+2 = 4, and ids [7] cost 1+1 = 2, 11 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, this.payload_) + 0 : 0;
            for (int i2 = 0; i2 < this.records_.size(); i2++) {
                // computeMessageSize counts the tag, the length prefix and the nested record's own
                // size, and the nested call also fills that record's size cache.
                size2 += CodedOutputStream.computeMessageSize(2, this.records_.get(i2));
            }
            int dataSize = 0;
            while (i < this.ids_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids_.get(i).longValue());
                i++;
            }
            int size3 = (size2 + dataSize) + this.ids_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromBlob(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the payload, then each record as a length-prefixed nested message, then the ids
         * under tag 24. The getSerializedSize call also cached each nested record's size, which
         * writeMessage uses for its length prefix.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.payload_);
            }
            int i = 0;
            for (int i2 = 0; i2 < this.records_.size(); i2++) {
                output.writeMessage(2, this.records_.get(i2));
            }
            while (i < this.ids_.size()) {
                output.writeUInt64(3, this.ids_.get(i).longValue());
                i++;
            }
        }

        static {
            // Default instance: empty payload, both lists empty, bitField0_ 0.
            BlobRecord defaultInstance = new BlobRecord();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.payload_ = ByteString.EMPTY;
            DEFAULT_INSTANCE.records_ = Collections.emptyList();
            DEFAULT_INSTANCE.ids_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both BlobRecord and its Builder
     * implement it.
     */
    public interface BlobRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Top-level container with one repeated field 1 of nested BlobRecord messages and nothing
     * else, so the message has no presence bits.
     */
    public static final class RecordList extends GeneratedMessageLite implements RecordListOrBuilder {
        private static final RecordList DEFAULT_INSTANCE;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Nested BlobRecords, unmodifiable or empty once inside a message.
         */
        private List<BlobRecord> records_;

        /**
         * Builder whose only bit, 1, means records_ is owned and writable.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements RecordListOrBuilder {
            private int bitField0_;
            private List<BlobRecord> records_;

            private Builder() {
                this.records_ = Collections.emptyList();
            }

            /**
             * Tag 10 is field 1, length-delimited. Each occurrence becomes one BlobRecord parsed
             * through its own builder, which in turn parses its TimingRecord entries. Any other
             * tag goes to parseUnknownField, and a false result ends the parse.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        BlobRecord.Builder builder = BlobRecord.newBuilder();
                        input.readMessage(builder, extensionRegistry);
                        // Nested records are built unchecked, so no initialization check runs at
                        // this level.
                        BlobRecord record = builder.buildUnchecked();
                        ensureRecordsIsMutable();
                        this.records_.add(record);
                    } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }

            // Builds the parsed message and rejects it when it is not initialized.
            static RecordList buildParsed(Builder builder) throws InvalidProtocolBufferException {
                // RecordList.isInitialized returns true on every call, so the result is returned.
                // A failing check would be converted by asInvalidProtocolBufferException so that
                // it fits parseFrom's declared exception.
                RecordList result = builder.buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Empties the list and clears bit 1; records already handed to messages are not
             * changed.
             */
            private Builder clearFields() {
                super.clear_2();
                this.records_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Partial build merged into a new builder; this builder gives up ownership of its list
             * as a side effect.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromList(buildUnchecked());
            }

            /**
             * Private here, unlike most builders in this class; build, buildPartial, buildParsed
             * and cloneBuilder reach it. An owned list is frozen and released before the message
             * receives it.
             */
            private RecordList buildUnchecked() {
                RecordList result = new RecordList(this, (byte) 0);
                if ((this.bitField0_ & 1) == 1) {
                    this.records_ = Collections.unmodifiableList(this.records_);
                    this.bitField0_ &= -2;
                }
                result.records_ = this.records_;
                return result;
            }

            /**
             * Copy-on-write gate on bit 1.
             */
            private void ensureRecordsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.records_ = new ArrayList<>(this.records_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Appends other's records. The combined condition skips both the default instance and
             * any other message with an empty list. Example: ours [a] and other [b, c] give [a, b,
             * c].
             */
            public final Builder mergeFromList(RecordList other) {
                if (other != RecordList.getDefaultInstance() && !other.records_.isEmpty()) {
                    if (this.records_.isEmpty()) {
                        this.records_ = other.records_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureRecordsIsMutable();
                        this.records_.addAll(other.records_);
                    }
                }
                return this;
            }

            /**
             * Validated build; the check returns true on every call for RecordList.
             */
            @Override
            public final MessageLite build() {
                RecordList result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return RecordList.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return RecordList.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromList((RecordList) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private RecordList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        RecordList(Builder builder, byte ignored) {
            this(builder);
        }

        private RecordList(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Shared empty RecordList used for identity checks in merges.
         */
        public static RecordList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes a whole byte array into a RecordList: the inherited mergeFrom(byte[]) drives
         * parsePartialFrom, then buildParsed finishes. Malformed input surfaces as
         * InvalidProtocolBufferException, and an empty array yields an empty list.
         */
        public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Builder.buildParsed((Builder) new Builder().mergeFrom(data));
        }

        /**
         * Returns the message's list, which is unmodifiable or empty.
         */
        public final List<BlobRecord> getRecordsList() {
            return this.records_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * No presence bits, so the size is the sum over records of tag, length prefix and nested
         * size, and an empty list gives 0. Example: records whose own sizes are 11 and 4 give 13 +
         * 6 = 19.
         */
        @Override
        public final int getSerializedSize() {
            int data = this.memoizedSerializedSize;
            if (data != -1) {
                return data;
            }
            int size = 0;
            for (int i = 0; i < this.records_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.records_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromList(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each record under tag 10 as a nested message, using the sizes cached by the
         * getSerializedSize call.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.records_.size(); i++) {
                output.writeMessage(1, this.records_.get(i));
            }
        }

        static {
            // Default instance holding the immutable empty list.
            RecordList defaultInstance = new RecordList();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.records_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both RecordList and its Builder
     * implement it.
     */
    public interface RecordListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with four optional uint64 values (startTime, endTime, minDuration and maxDuration as
     * fields 1 to 4) and an optional byte label (field 5), with presence bits 1, 2, 4, 8 and 16
     * used the same way in builder and message. Nothing here relates the values to each other; an
     * end before the start is kept as given.
     */
    public static final class TimingRecord extends GeneratedMessageLite implements TimingRecordOrBuilder {
        private static final TimingRecord DEFAULT_INSTANCE;
        private int bitField0_;
        private long endTime_;
        /**
         * Label bytes; ByteString.EMPTY when unset.
         */
        private ByteString label_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long maxDuration_;
        private long minDuration_;
        private long startTime_;

        /**
         * This builder has no repeated fields, so each bit is a presence bit and buildUnchecked
         * copies them one for one.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements TimingRecordOrBuilder {
            private int bitField0_;
            private long endTime_;
            private ByteString label_;
            private long maxDuration_;
            private long minDuration_;
            private long startTime_;

            private Builder() {
                this.label_ = ByteString.EMPTY;
            }

            /**
             * Tags 8, 16, 24 and 32 are the varint fields 1 to 4, and tag 42 is field 5 as bytes.
             * A later occurrence of any field replaces the earlier value.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.startTime_ = input.readUInt64();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.endTime_ = input.readUInt64();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.minDuration_ = input.readUInt64();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.maxDuration_ = input.readUInt64();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.label_ = input.readBytes();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clears all five fields and their bits. -2, -3, -5, -9 and -17 clear bits 1, 2, 4, 8
             * and 16, and the local i carries the value between the first two masks.
             */
            private Builder clearFields() {
                super.clear_2();
                this.startTime_ = 0;
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.endTime_ = 0;
                this.bitField0_ = i & -3;
                this.minDuration_ = 0;
                this.bitField0_ &= -5;
                this.maxDuration_ = 0;
                this.bitField0_ &= -9;
                this.label_ = ByteString.EMPTY;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * With no lists, cloning leaves this builder's state as it was.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromTiming(buildUnchecked());
            }

            /**
             * Each field set in other overwrites ours, and unset fields in other leave ours alone.
             * Example: ours startTime 10 and endTime 20, other endTime 25 and label set, giving
             * startTime 10, endTime 25 and other's label.
             */
            public final Builder mergeFromTiming(TimingRecord other) {
                if (other != TimingRecord.getDefaultInstance()) {
                    if (other.hasStartTime()) {
                        long value = other.getStartTime();
                        this.bitField0_ |= 1;
                        this.startTime_ = value;
                    }
                    if (other.hasEndTime()) {
                        long value2 = other.getEndTime();
                        this.bitField0_ |= 2;
                        this.endTime_ = value2;
                    }
                    if (other.hasMinDuration()) {
                        long value3 = other.getMinDuration();
                        this.bitField0_ |= 4;
                        this.minDuration_ = value3;
                    }
                    if (other.hasMaxDuration()) {
                        long value4 = other.getMaxDuration();
                        this.bitField0_ |= 8;
                        this.maxDuration_ = value4;
                    }
                    // A null label reference from other throws NullPointerException before bit 16
                    // is set.
                    if (other.hasLabel()) {
                        ByteString value5 = other.getLabel();
                        if (value5 != null) {
                            this.bitField0_ |= 16;
                            this.label_ = value5;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                }
                return this;
            }

            /**
             * Copies every field regardless of its bit, so fields whose bit is clear carry 0 or
             * EMPTY. Example: builder bits 0b10001 (startTime and label) become the same message
             * bits.
             */
            public final TimingRecord buildUnchecked() {
                TimingRecord result = new TimingRecord(this, (byte) 0);
                int i = this.bitField0_;
                int resultBits = (i & 1) == 1 ? 0 | 1 : 0;
                result.startTime_ = this.startTime_;
                if ((i & 2) == 2) {
                    resultBits |= 2;
                }
                result.endTime_ = this.endTime_;
                if ((i & 4) == 4) {
                    resultBits |= 4;
                }
                result.minDuration_ = this.minDuration_;
                if ((i & 8) == 8) {
                    resultBits |= 8;
                }
                result.maxDuration_ = this.maxDuration_;
                if ((i & 16) == 16) {
                    resultBits |= 16;
                }
                result.label_ = this.label_;
                result.bitField0_ = resultBits;
                return result;
            }

            /**
             * Validated build; TimingRecord.isInitialized returns true on every call.
             */
            @Override
            public final MessageLite build() {
                TimingRecord result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return TimingRecord.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return TimingRecord.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromTiming((TimingRecord) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private TimingRecord() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        TimingRecord(Builder builder, byte ignored) {
            this(builder);
        }

        private TimingRecord(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * New builder seeded from prototype; the default instance yields an empty builder.
         */
        public static Builder newBuilderFrom(TimingRecord prototype) {
            return new Builder().mergeFromTiming(prototype);
        }

        public static TimingRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Message bit 1: startTime was set.
         */
        public final boolean hasStartTime() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getStartTime() {
            return this.startTime_;
        }

        /**
         * Message bit 2: endTime was set.
         */
        public final boolean hasEndTime() {
            return (this.bitField0_ & 2) == 2;
        }

        public final long getEndTime() {
            return this.endTime_;
        }

        /**
         * Message bit 4: minDuration was set.
         */
        public final boolean hasMinDuration() {
            return (this.bitField0_ & 4) == 4;
        }

        public final long getMinDuration() {
            return this.minDuration_;
        }

        /**
         * Message bit 8: maxDuration was set.
         */
        public final boolean hasMaxDuration() {
            return (this.bitField0_ & 8) == 8;
        }

        public final long getMaxDuration() {
            return this.maxDuration_;
        }

        /**
         * Message bit 16: label was set, even if it holds zero bytes.
         */
        public final boolean hasLabel() {
            return (this.bitField0_ & 16) == 16;
        }

        public final ByteString getLabel() {
            return this.label_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size with no repeated part. Example: startTime 1000, endTime 2000 and a 2-byte
         * label give 1+2 = 3, 1+2 = 3 and 1+1+2 = 4, 10 in total.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.startTime_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeUInt64Size(2, this.endTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeUInt64Size(3, this.minDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeUInt64Size(4, this.maxDuration_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeBytesSize(5, this.label_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromTiming(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each present field in number order. BlobRecord calls this through writeMessage
         * after the size has been cached.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.endTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt64(3, this.minDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt64(4, this.maxDuration_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.label_);
            }
        }

        static {
            // Default instance: zeros, empty label and no presence bits.
            TimingRecord defaultInstance = new TimingRecord();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.startTime_ = 0;
            DEFAULT_INSTANCE.endTime_ = 0;
            DEFAULT_INSTANCE.minDuration_ = 0;
            DEFAULT_INSTANCE.maxDuration_ = 0;
            DEFAULT_INSTANCE.label_ = ByteString.EMPTY;
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both TimingRecord and its Builder
     * implement it.
     */
    public interface TimingRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional uint64 id (field 1), an optional byte tag (field 2) and optional
     * uint64 createdAt and updatedAt (fields 3 and 4). Presence bits 1, 2, 4 and 8 mean the same
     * in builder and message.
     */
    public static final class TagEntry extends GeneratedMessageLite implements TagEntryOrBuilder {
        private static final TagEntry DEFAULT_INSTANCE;
        private int bitField0_;
        private long createdAt_;
        private long id_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Byte field 2 of the message; it is unrelated to the wire tags the parser reads.
         */
        private ByteString tag_;
        private long updatedAt_;

        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements TagEntryOrBuilder {
            private int bitField0_;
            private long createdAt_;
            private long id_;
            private ByteString tag_;
            private long updatedAt_;

            private Builder() {
                this.tag_ = ByteString.EMPTY;
            }

            /**
             * The local tag is the wire tag being handled, not the tag_ field. Tags 8, 24 and 32
             * are varints and tag 18 is field 2 as bytes; a repeated field overwrites its earlier
             * value.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.id_ = input.readUInt64();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.tag_ = input.readBytes();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.createdAt_ = input.readUInt64();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.updatedAt_ = input.readUInt64();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Clears all four fields and their bits with the masks -2, -3, -5 and -9; the local i
             * carries the value between the last two.
             */
            private Builder clearFields() {
                super.clear_2();
                this.id_ = 0;
                this.bitField0_ &= -2;
                this.tag_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                this.createdAt_ = 0;
                int i = this.bitField0_ & -5;
                this.bitField0_ = i;
                this.updatedAt_ = 0;
                this.bitField0_ = i & -9;
                return this;
            }

            /**
             * Cloning through a partial build; with no lists, this builder is left unchanged.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromEntry(buildUnchecked());
            }

            /**
             * Sets id_ and bit 1; an id of 0 still counts as present.
             */
            public final Builder setId(long value) {
                this.bitField0_ |= 1;
                this.id_ = value;
                return this;
            }

            /**
             * id and tag go through their setters, so a null tag from other throws
             * NullPointerException; createdAt and updatedAt are copied directly. Example: ours id
             * 1, other id 2 and createdAt 50, giving id 2 and createdAt 50.
             */
            public final Builder mergeFromEntry(TagEntry other) {
                if (other != TagEntry.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (other.hasTag()) {
                        setTag(other.getTag());
                    }
                    if (other.hasCreatedAt()) {
                        long value = other.getCreatedAt();
                        this.bitField0_ |= 4;
                        this.createdAt_ = value;
                    }
                    if (other.hasUpdatedAt()) {
                        long value2 = other.getUpdatedAt();
                        this.bitField0_ |= 8;
                        this.updatedAt_ = value2;
                    }
                }
                return this;
            }

            /**
             * Rejects a null reference with NullPointerException before changing anything, and
             * otherwise stores the bytes and sets bit 2.
             */
            public final Builder setTag(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.tag_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Unchecked build plus the initialization check, which returns true on every call for
             * TagEntry.
             */
            public final TagEntry buildValidated() {
                TagEntry result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies the four fields and passes bits 1 to 8 through unchanged.
             */
            public final TagEntry buildUnchecked() {
                TagEntry result = new TagEntry(this, (byte) 0);
                int i = this.bitField0_;
                int resultBits = (i & 1) == 1 ? 0 | 1 : 0;
                result.id_ = this.id_;
                if ((i & 2) == 2) {
                    resultBits |= 2;
                }
                result.tag_ = this.tag_;
                if ((i & 4) == 4) {
                    resultBits |= 4;
                }
                result.createdAt_ = this.createdAt_;
                if ((i & 8) == 8) {
                    resultBits |= 8;
                }
                result.updatedAt_ = this.updatedAt_;
                result.bitField0_ = resultBits;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return TagEntry.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return TagEntry.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromEntry((TagEntry) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private TagEntry() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        TagEntry(Builder builder, byte ignored) {
            this(builder);
        }

        private TagEntry(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(TagEntry prototype) {
            return new Builder().mergeFromEntry(prototype);
        }

        public static TagEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getId() {
            return this.id_;
        }

        public final boolean hasTag() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getTag() {
            return this.tag_;
        }

        public final boolean hasCreatedAt() {
            return (this.bitField0_ & 4) == 4;
        }

        public final long getCreatedAt() {
            return this.createdAt_;
        }

        public final boolean hasUpdatedAt() {
            return (this.bitField0_ & 8) == 8;
        }

        public final long getUpdatedAt() {
            return this.updatedAt_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: id 1, a 3-byte tag and createdAt 0 set give 1+1 = 2, 1+1+3 = 5
         * and 1+1 = 2, 9 in total.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.id_) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, this.tag_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeUInt64Size(3, this.createdAt_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeUInt64Size(4, this.updatedAt_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromEntry(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the present fields in number order, with tag_ as length-delimited field 2.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.tag_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt64(3, this.createdAt_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt64(4, this.updatedAt_);
            }
        }

        static {
            // Default instance: zeros, empty tag bytes and no presence bits.
            TagEntry defaultInstance = new TagEntry();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.id_ = 0;
            DEFAULT_INSTANCE.tag_ = ByteString.EMPTY;
            DEFAULT_INSTANCE.createdAt_ = 0;
            DEFAULT_INSTANCE.updatedAt_ = 0;
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both TagEntry and its Builder
     * implement it.
     */
    public interface TagEntryOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with one optional uint64 count (field 1) and presence bit 1.
     */
    public static final class CountValue extends GeneratedMessageLite implements CountValueOrBuilder {
        private static final CountValue DEFAULT_INSTANCE;
        private int bitField0_;
        private long count_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements CountValueOrBuilder {
            private int bitField0_;
            private long count_;

            private Builder() {
            }

            /**
             * Tag 8 sets count, tag 0 ends the input, and any other tag goes to parseUnknownField,
             * which ends the loop when it returns false.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.count_ = input.readUInt64();
                    } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Resets count to 0 and clears its bit.
             */
            private Builder clearFields() {
                super.clear_2();
                this.count_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Partial build merged into a fresh builder; with a single scalar this leaves this
             * builder as it was.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromCount(buildUnchecked());
            }

            /**
             * Sets count_ and bit 1; 0 still counts as present.
             */
            public final Builder setCount(long value) {
                this.bitField0_ |= 1;
                this.count_ = value;
                return this;
            }

            /**
             * Only a set count transfers. An unset count in other, or the default instance, leaves
             * ours unchanged. Example: ours 4 and other 9 give 9.
             */
            public final Builder mergeFromCount(CountValue other) {
                if (other != CountValue.getDefaultInstance() && other.hasCount()) {
                    setCount(other.getCount());
                }
                return this;
            }

            /**
             * Unchecked build plus the check, which returns true on every call for CountValue.
             */
            public final CountValue buildValidated() {
                CountValue result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies count and maps its bit; there are no lists to freeze.
             */
            public final CountValue buildUnchecked() {
                CountValue result = new CountValue(this, (byte) 0);
                int i = (this.bitField0_ & 1) == 1 ? 1 : 0;
                result.count_ = this.count_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return CountValue.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return CountValue.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromCount((CountValue) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private CountValue() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        CountValue(Builder builder, byte ignored) {
            this(builder);
        }

        private CountValue(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(CountValue prototype) {
            return new Builder().mergeFromCount(prototype);
        }

        public static CountValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasCount() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getCount() {
            return this.count_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: count 127 gives 1+1 = 2 bytes, count 128 gives 1+2 = 3, and an
         * unset count gives 0.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.count_) + 0 : 0;
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Same cache as in the other messages, written without an else branch; it returns true on
         * every call.
         */
        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromCount(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes count under tag 8 only when bit 1 is set.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.count_);
            }
        }

        static {
            // Default instance: count 0 and no presence bit.
            CountValue defaultInstance = new CountValue();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.count_ = 0;
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both CountValue and its Builder
     * implement it.
     */
    public interface CountValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with the same field layout as SampleValues (optional uint64 field 1, repeated uint64
     * field 2), plus a public getValuesList for reading the list.
     */
    public static final class RangeValues extends GeneratedMessageLite implements RangeValuesOrBuilder {
        private static final RangeValues DEFAULT_INSTANCE;
        private int bitField0_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value_;
        private List<Long> values_;

        /**
         * Builder bits: 1 means value set, 2 means values_ is owned and writable.
         */
        public static final class Builder extends cn.zensaro.support.google.protobuf.GeneratedMessageLite.Builder implements RangeValuesOrBuilder {
            private int bitField0_;
            private long value_;
            private List<Long> values_;

            private Builder() {
                this.values_ = Collections.emptyList();
            }

            /**
             * Tag loop into this builder. Example: two tag-8 entries carrying 3 and then 4 leave
             * value 4, while tag-16 and tag-18 elements accumulate.
             */
            private Builder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readUInt64();
                            break;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 18:
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Resets value and list and clears both bits; earlier messages keep their lists.
             */
            private Builder clearFields() {
                super.clear_2();
                this.value_ = 0;
                this.bitField0_ &= -2;
                this.values_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Partial build merged into a new builder; the two builders share a frozen list until
             * one of them adds.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromRange(buildUnchecked());
            }

            /**
             * Copy-on-write gate on bit 2.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 2;
                }
            }

            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Example: ours list [5] and no value, other value 8 and list [6, 7], giving value 8
             * and list [5, 6, 7].
             */
            public final Builder mergeFromRange(RangeValues other) {
                if (other != RangeValues.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Unchecked build plus the check, which returns true on every call for RangeValues.
             */
            public final RangeValues buildValidated() {
                RangeValues result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies value and presence, then freezes and releases an owned list so the message
             * keeps its contents whatever the builder does later.
             */
            public final RangeValues buildUnchecked() {
                RangeValues result = new RangeValues(this, (byte) 0);
                int i = 0;
                if ((this.bitField0_ & 1) == 1) {
                    i = 1;
                }
                result.value_ = this.value_;
                if ((this.bitField0_ & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -3;
                }
                result.values_ = this.values_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildValidated();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildUnchecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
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
                return RangeValues.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return RangeValues.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromRange((RangeValues) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parsePartialFrom(input, extensionRegistry);
            }
        }

        private RangeValues() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        RangeValues(Builder builder, byte ignored) {
            this(builder);
        }

        private RangeValues(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static Builder newBuilderFrom(RangeValues prototype) {
            return new Builder().mergeFromRange(prototype);
        }

        public static RangeValues getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        /**
         * Returns the message's list, which is unmodifiable or the immutable empty list, so an add
         * through it throws.
         */
        public final List<Long> getValuesList() {
            return this.values_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Memoized size. Example: value 1 and list [200] give 1+1 = 2 for field 1, 2 bytes of
         * element data and 1 tag byte, 5 in total.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.value_) + 0 : 0;
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            int size3 = (size2 + dataSize) + this.values_.size();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final boolean isInitialized() {
            if (this.memoizedIsInitialized != -1) {
                return this.memoizedIsInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromRange(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Field 1 when present, then each element under tag 16 in list order.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }

        static {
            // Default instance: zero value, empty list and no presence bits.
            RangeValues defaultInstance = new RangeValues();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.value_ = 0;
            DEFAULT_INSTANCE.values_ = Collections.emptyList();
        }
    }

    /**
     * Interface with no members beyond MessageLiteOrBuilder; both RangeValues and its Builder
     * implement it.
     */
    public interface RangeValuesOrBuilder extends MessageLiteOrBuilder {
    }
}
