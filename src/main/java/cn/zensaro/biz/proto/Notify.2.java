/*
 * Defines Notify, a holder for several empty marker interfaces and for Payload, a protobuf-lite
 * message with 71 optional sub-message fields numbered from 1 to 136 and one raw-bytes field
 * numbered 1000. Each field's presence is one bit spread across three int words, bitField0_,
 * bitField1_ and bitField2_. Each hasFieldN reads its bit and each getFieldN returns the stored
 * reference. getSerializedSize walks the same bits in ascending field-number order and sums the
 * wire size of every present field, caching the total. isInitialized caches its answer the same
 * way, and one static defaultInstance, built at class load, serves as the empty prototype.
 */
package cn.zensaro.biz.proto;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

/**
 * Serves only as a namespace for the nested interfaces and the Payload message; it declares no
 * members of its own.
 */
public final class Notify {

    /**
     * These OrBuilder interfaces add nothing to MessageLiteOrBuilder and only give each message
     * kind its own type; Payload implements ExtensionOrBuilder rather than an interface bearing
     * its own name.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ExtensionOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ChatProtoOrBuilder extends MessageLiteOrBuilder {
    }

    public interface EventOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A field counts as present only when its bit is set, not when its reference is non-null, so
     * callers should test hasFieldN before trusting getFieldN. Size and initialization results are
     * memoized in the instance, so bits and fields are expected to stay fixed once either has been
     * asked for.
     */
    public static final class Payload extends GeneratedMessageLite implements ExtensionOrBuilder {
        private static final Payload defaultInstance;

        static {
            // Runs once at class load, so defaultInstance exists before any caller asks for it.
            defaultInstance = new Payload();
        }

        /**
         * Fields 33 to 42 map to bits 22 to 31 of bitField0_, in order; for example field38_ is
         * bit 27, mask 0x8000000, which is exactly what hasField38 tests.
         */
        private GroupProto.Field33 field33_;
        private GroupProto.Field34 field34_;
        private GroupProto.Field35 field35_;
        private GroupProto.Field36 field36_;
        private GroupProto.Field37 field37_;
        private GroupProto.Field38 field38_;
        private FriendProto.Field39 field39_;
        private FriendProto.Field40 field40_;
        private FriendProto.Field41 field41_;
        /**
         * Last field tracked by bitField0_, at bit 31, whose mask 0x80000000 is negative as an int
         * and equals Integer.MIN_VALUE.
         */
        private DialogProto.Field42 field42_;
        /**
         * Starts bitField1_: fields 43, 45 to 48, 54 to 61, 63 to 69 and 80 to 91 take bits 0 to
         * 31 in that order, skipping the gaps in the numbering, so field54_ is bit 5 (0x20), not
         * bit 11.
         */
        private DialogProto.Field43 field43_;
        private AccountProto.Field45 field45_;
        private AccountProto.Field46 field46_;
        private AccountProto.Field47 field47_;
        private AccountProto.Field48 field48_;
        private AccountProto.Field54 field54_;
        private GroupProto.Field55 field55_;
        private DialogProto.Field56 field56_;
        private GroupProto.Field57 field57_;
        private GroupProto.Field58 field58_;
        private DialogProto.Field59 field59_;
        private BlacklistProto.Field60 field60_;
        private BlacklistProto.Field61 field61_;
        private HistoryProto.Field63 field63_;
        private HistoryProto.Field64 field64_;
        private DialogProto.Field65 field65_;
        private FriendProto.Field66 field66_;
        private HistoryProto.Field67 field67_;
        private HistoryProto.Field68 field68_;
        private DialogProto.Field69 field69_;
        private DialogProto.Field80 field80_;
        private DialogProto.Field81 field81_;
        private DialogProto.Field82 field82_;
        private DialogProto.Field83 field83_;
        private DialogProto.Field84 field84_;
        private DialogProto.Field85 field85_;
        private DialogProto.Field86 field86_;
        private DialogProto.Field87 field87_;
        private DialogProto.Field88 field88_;
        private DialogProto.Field89 field89_;
        private DialogProto.Field90 field90_;
        private DialogProto.Field91 field91_;
        private DialogProto.Field92 field92_;
        /**
         * Fields 130 to 133, 135 and 136 use bits 1 to 6 of bitField2_; bit 0 belongs to field92_
         * and bit 7 to field1000_, so only the low eight bits of bitField2_ are tested.
         */
        private AccountProto.Field130 field130_;
        private AccountProto.Field131 field131_;
        private AccountProto.Field132 field132_;
        private AccountProto.Field133 field133_;
        private AccountProto.Field135 field135_;
        private AccountProto.Field136 field136_;
        /**
         * The only field carried as raw bytes rather than a sub-message, so its size is counted
         * with computeBytesSize instead of computeMessageSize.
         */
        private ByteString field1000_;
        // presence bits, one per optional field, in field-number order
        private int bitField0_;
        /**
         * Holds presence for fields 43 through 91; it is full, which is why field 92 moves on to
         * bitField2_.
         */
        private int bitField1_;
        /**
         * Holds presence for field 92, fields 130 to 136 and field 1000; bits 8 and above are not
         * tested here.
         */
        private int bitField2_;
        /**
         * Fields 1 to 16 take bits 0 to 15 of bitField0_, so the mask is 1 shifted left by the
         * field number minus one; after that the numbers skip, and 18, 19, 20, 23, 31 and 32 take
         * bits 16 to 21.
         */
        private CoreProto.Field1 field1_;
        private CoreProto.Field2 field2_;
        private GroupProto.Field3 field3_;
        private GroupProto.Field4 field4_;
        private ContactProto.Field5 field5_;
        private ContactProto.Field6 field6_;
        private ContactProto.Field7 field7_;
        private DialogProto.Field8 field8_;
        private DialogProto.Field9 field9_;
        private DialogProto.Field10 field10_;
        private DialogProto.Field11 field11_;
        private DialogProto.Field12 field12_;
        private GroupProto.Field13 field13_;
        private GroupProto.Field14 field14_;
        private GroupProto.Field15 field15_;
        private GroupProto.Field16 field16_;
        private ContactProto.Field18 field18_;
        private ContactProto.Field19 field19_;
        /**
         * Field 20 is typed as Event from this same holder rather than from one of the other proto
         * classes; its presence is bit 18 of bitField0_, mask 0x40000.
         */
        private Event field20_;
        private CoreProto.Field23 field23_;
        private GroupProto.Field31 field31_;
        private GroupProto.Field32 field32_;
        /**
         * -1 means not yet computed; isInitialized stores 1 here on its first call and answers
         * every later call from it.
         */
        private int memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; getSerializedSize stores the byte total here and returns it
         * on later calls without re-reading any bits.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Presence rests on the bit alone: a set bit with a null field38_ still reports true, and
         * a clear bit hides any stored value.
         */
        public final boolean hasField38() {
            return (bitField0_ & 0x8000000) == 134217728;
        }

        public final GroupProto.Field38 getField38() {
            return field38_;
        }

        public final boolean hasField39() {
            return (bitField0_ & 0x10000000) == 268435456;
        }

        public final FriendProto.Field39 getField39() {
            return field39_;
        }

        public final boolean hasField40() {
            return (bitField0_ & 0x20000000) == 536870912;
        }

        public final FriendProto.Field40 getField40() {
            return field40_;
        }

        public final boolean hasField41() {
            return (bitField0_ & 0x40000000) == 1073741824;
        }

        public final FriendProto.Field41 getField41() {
            return field41_;
        }

        /**
         * The masked value of bit 31 is negative, equal to Integer.MIN_VALUE, so that constant is
         * the comparison target; a positive literal could never match.
         */
        public final boolean hasField42() {
            return (bitField0_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public final DialogProto.Field42 getField42() {
            return field42_;
        }

        /**
         * Fields past 42 no longer fit in bitField0_, so masks restart at 1 in bitField1_, with
         * field 43 at bit 0.
         */
        public final boolean hasField43() {
            return (bitField1_ & 1) == 1;
        }

        public final DialogProto.Field43 getField43() {
            return field43_;
        }

        public final boolean hasField45() {
            return (bitField1_ & 2) == 2;
        }

        public final AccountProto.Field45 getField45() {
            return field45_;
        }

        public final boolean hasField46() {
            return (bitField1_ & 4) == 4;
        }

        public final AccountProto.Field46 getField46() {
            return field46_;
        }

        public final boolean hasField47() {
            return (bitField1_ & 8) == 8;
        }

        public final AccountProto.Field47 getField47() {
            return field47_;
        }

        public final boolean hasField48() {
            return (bitField1_ & 0x10) == 16;
        }

        public final AccountProto.Field48 getField48() {
            return field48_;
        }

        public final boolean hasField54() {
            return (bitField1_ & 0x20) == 32;
        }

        public final AccountProto.Field54 getField54() {
            return field54_;
        }

        /**
         * Field 55 is bit 6 of bitField1_ (mask 0x40); getSerializedSize checks this same bit
         * before counting field55_ under tag 55.
         */
        public final boolean hasField55() {
            return (bitField1_ & 0x40) == 64;
        }

        /**
         * Field 1 is bit 0 of bitField0_, the same bit that decides whether getSerializedSize
         * starts its total from field1_'s size or from 0.
         */
        public final boolean hasField1() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Paired with hasField92, which tests bit 0 of bitField2_; like every getter here it
         * returns the stored reference even when that bit is clear.
         */
        public final DialogProto.Field92 getField92() {
            return field92_;
        }

        /**
         * Field numbers jump from 92 to 130, but the bits stay dense: field 130 takes bit 1, right
         * after field 92 at bit 0.
         */
        public final boolean hasField130() {
            return (bitField2_ & 2) == 2;
        }

        public final AccountProto.Field130 getField130() {
            return field130_;
        }

        public final boolean hasField131() {
            return (bitField2_ & 4) == 4;
        }

        public final AccountProto.Field131 getField131() {
            return field131_;
        }

        public final boolean hasField132() {
            return (bitField2_ & 8) == 8;
        }

        public final AccountProto.Field132 getField132() {
            return field132_;
        }

        public final boolean hasField133() {
            return (bitField2_ & 0x10) == 16;
        }

        public final AccountProto.Field133 getField133() {
            return field133_;
        }

        public final boolean hasField135() {
            return (bitField2_ & 0x20) == 32;
        }

        public final AccountProto.Field135 getField135() {
            return field135_;
        }

        public final boolean hasField136() {
            return (bitField2_ & 0x40) == 64;
        }

        public final AccountProto.Field136 getField136() {
            return field136_;
        }

        /**
         * Field 1000 is bit 7 of bitField2_ (mask 0x80 = 128), the highest bit any has-method in
         * Payload tests.
         */
        public final boolean hasField1000() {
            return (bitField2_ & 0x80) == 128;
        }

        /**
         * Returns the stored ByteString as is, without checking bit 7 or substituting an empty
         * value, so check hasField1000 first.
         */
        public final ByteString getField1000() {
            return field1000_;
        }

        /**
         * Field 69 closes the 63 to 69 run at bit 19 of bitField1_ (mask 0x80000), the bit
         * getSerializedSize tests before counting it.
         */
        public final DialogProto.Field69 getField69() {
            return field69_;
        }

        /**
         * Field 80 follows field 69 directly in bit order, taking bit 20 of bitField1_ even though
         * ten field numbers lie between them.
         */
        public final boolean hasField80() {
            return (bitField1_ & 0x100000) == 1048576;
        }

        public final DialogProto.Field80 getField80() {
            return field80_;
        }

        public final boolean hasField81() {
            return (bitField1_ & 0x200000) == 2097152;
        }

        public final DialogProto.Field81 getField81() {
            return field81_;
        }

        public final boolean hasField82() {
            return (bitField1_ & 0x400000) == 4194304;
        }

        public final DialogProto.Field82 getField82() {
            return field82_;
        }

        public final boolean hasField83() {
            return (bitField1_ & 0x800000) == 8388608;
        }

        public final DialogProto.Field83 getField83() {
            return field83_;
        }

        public final boolean hasField84() {
            return (bitField1_ & 0x1000000) == 16777216;
        }

        public final DialogProto.Field84 getField84() {
            return field84_;
        }

        public final boolean hasField85() {
            return (bitField1_ & 0x2000000) == 33554432;
        }

        public final DialogProto.Field85 getField85() {
            return field85_;
        }

        public final boolean hasField86() {
            return (bitField1_ & 0x4000000) == 67108864;
        }

        public final DialogProto.Field86 getField86() {
            return field86_;
        }

        public final boolean hasField87() {
            return (bitField1_ & 0x8000000) == 134217728;
        }

        public final DialogProto.Field87 getField87() {
            return field87_;
        }

        public final boolean hasField88() {
            return (bitField1_ & 0x10000000) == 268435456;
        }

        public final DialogProto.Field88 getField88() {
            return field88_;
        }

        public final boolean hasField89() {
            return (bitField1_ & 0x20000000) == 536870912;
        }

        public final DialogProto.Field89 getField89() {
            return field89_;
        }

        public final boolean hasField90() {
            return (bitField1_ & 0x40000000) == 1073741824;
        }

        public final DialogProto.Field90 getField90() {
            return field90_;
        }

        /**
         * Field 91 fills bit 31 of bitField1_, so, as with hasField42, the mask equals
         * Integer.MIN_VALUE and the test compares against that constant.
         */
        public final boolean hasField91() {
            return (bitField1_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public final DialogProto.Field91 getField91() {
            return field91_;
        }

        /**
         * Field 92 starts bitField2_ at bit 0 because bitField1_ is full after field 91.
         */
        public final boolean hasField92() {
            return (bitField2_ & 1) == 1;
        }

        public final CoreProto.Field1 getField1() {
            return field1_;
        }

        /**
         * Masks for fields 2 to 16 double with each field number: 2, 4, 8 and so on up to 0x8000
         * for field 16.
         */
        public final boolean hasField2() {
            return (bitField0_ & 2) == 2;
        }

        public final CoreProto.Field2 getField2() {
            return field2_;
        }

        public final boolean hasField3() {
            return (bitField0_ & 4) == 4;
        }

        public final GroupProto.Field3 getField3() {
            return field3_;
        }

        /**
         * Returns the one shared static instance rather than a fresh object, so every caller gets
         * the same empty Payload.
         */
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums the encoded size of each present field in ascending field-number order. Fields
         * whose bit is clear add nothing, so a message with no bits set, such as defaultInstance,
         * has size 0.
         */
        @Override
        public final int getSerializedSize() {
            // A cached value other than -1 skips the whole walk. The cache is never cleared here,
            // so bits and fields must not change after the first call, or later calls return a
            // stale total.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // The field 1 check below seeds the running total with either field1_'s size or 0, and
            // every later check adds to it.
            int computeMessageSize;
            if ((bitField0_ & 1) == 1) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size; fields 1 to 15 have a one-byte tag, so a field1_ whose own size is 10
                // adds 1 + 1 + 10 = 12.
                computeMessageSize = CodedOutputStream.computeMessageSize(1, field1_);
            } else {
                computeMessageSize = 0;
            }
            if ((bitField0_ & 2) == 2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, field2_);
            }
            if ((bitField0_ & 4) == 4) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, field3_);
            }
            if ((bitField0_ & 8) == 8) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, field4_);
            }
            if ((bitField0_ & 0x10) == 16) {
                computeMessageSize += CodedOutputStream.computeMessageSize(5, field5_);
            }
            if ((bitField0_ & 0x20) == 32) {
                computeMessageSize += CodedOutputStream.computeMessageSize(6, field6_);
            }
            if ((bitField0_ & 0x40) == 64) {
                computeMessageSize += CodedOutputStream.computeMessageSize(7, field7_);
            }
            if ((bitField0_ & 0x80) == 128) {
                computeMessageSize += CodedOutputStream.computeMessageSize(8, field8_);
            }
            if ((bitField0_ & 0x100) == 256) {
                computeMessageSize += CodedOutputStream.computeMessageSize(9, field9_);
            }
            if ((bitField0_ & 0x200) == 512) {
                computeMessageSize += CodedOutputStream.computeMessageSize(10, field10_);
            }
            if ((bitField0_ & 0x400) == 1024) {
                computeMessageSize += CodedOutputStream.computeMessageSize(11, field11_);
            }
            if ((bitField0_ & 0x800) == 2048) {
                computeMessageSize += CodedOutputStream.computeMessageSize(12, field12_);
            }
            if ((bitField0_ & 0x1000) == 4096) {
                computeMessageSize += CodedOutputStream.computeMessageSize(13, field13_);
            }
            if ((bitField0_ & 0x2000) == 8192) {
                computeMessageSize += CodedOutputStream.computeMessageSize(14, field14_);
            }
            if ((bitField0_ & 0x4000) == 16384) {
                computeMessageSize += CodedOutputStream.computeMessageSize(15, field15_);
            }
            // From field 16 on the tag takes two bytes, since (16 << 3) | 2 = 130 exceeds the
            // one-byte varint limit of 127, so these fields cost one byte more overhead than
            // fields 1 to 15.
            if ((bitField0_ & 0x8000) == 32768) {
                computeMessageSize += CodedOutputStream.computeMessageSize(16, field16_);
            }
            if ((bitField0_ & 0x10000) == 65536) {
                computeMessageSize += CodedOutputStream.computeMessageSize(18, field18_);
            }
            if ((bitField0_ & 0x20000) == 131072) {
                computeMessageSize += CodedOutputStream.computeMessageSize(19, field19_);
            }
            if ((bitField0_ & 0x40000) == 262144) {
                computeMessageSize += CodedOutputStream.computeMessageSize(20, field20_);
            }
            // Field numbers skip from 20 to 23 and later to 31, but the masks keep doubling, so
            // field 23 is bit 19 (0x80000).
            if ((bitField0_ & 0x80000) == 524288) {
                computeMessageSize += CodedOutputStream.computeMessageSize(23, field23_);
            }
            if ((bitField0_ & 0x100000) == 1048576) {
                computeMessageSize += CodedOutputStream.computeMessageSize(31, field31_);
            }
            if ((bitField0_ & 0x200000) == 2097152) {
                computeMessageSize += CodedOutputStream.computeMessageSize(32, field32_);
            }
            if ((bitField0_ & 0x400000) == 4194304) {
                computeMessageSize += CodedOutputStream.computeMessageSize(33, field33_);
            }
            if ((bitField0_ & 0x800000) == 8388608) {
                computeMessageSize += CodedOutputStream.computeMessageSize(34, field34_);
            }
            if ((bitField0_ & 0x1000000) == 16777216) {
                computeMessageSize += CodedOutputStream.computeMessageSize(35, field35_);
            }
            if ((bitField0_ & 0x2000000) == 33554432) {
                computeMessageSize += CodedOutputStream.computeMessageSize(36, field36_);
            }
            if ((bitField0_ & 0x4000000) == 67108864) {
                computeMessageSize += CodedOutputStream.computeMessageSize(37, field37_);
            }
            if ((bitField0_ & 0x8000000) == 134217728) {
                computeMessageSize += CodedOutputStream.computeMessageSize(38, field38_);
            }
            if ((bitField0_ & 0x10000000) == 268435456) {
                computeMessageSize += CodedOutputStream.computeMessageSize(39, field39_);
            }
            if ((bitField0_ & 0x20000000) == 536870912) {
                computeMessageSize += CodedOutputStream.computeMessageSize(40, field40_);
            }
            if ((bitField0_ & 0x40000000) == 1073741824) {
                computeMessageSize += CodedOutputStream.computeMessageSize(41, field41_);
            }
            // Integer.MIN_VALUE stands for mask 0x80000000, bit 31, so this branch adds field 42's
            // size.
            if ((bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                computeMessageSize += CodedOutputStream.computeMessageSize(42, field42_);
            }
            // Field 43 begins the second word at mask 1, and the pattern repeats up to field 91 at
            // bit 31.
            if ((bitField1_ & 1) == 1) {
                computeMessageSize += CodedOutputStream.computeMessageSize(43, field43_);
            }
            if ((bitField1_ & 2) == 2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(45, field45_);
            }
            if ((bitField1_ & 4) == 4) {
                computeMessageSize += CodedOutputStream.computeMessageSize(46, field46_);
            }
            if ((bitField1_ & 8) == 8) {
                computeMessageSize += CodedOutputStream.computeMessageSize(47, field47_);
            }
            if ((bitField1_ & 0x10) == 16) {
                computeMessageSize += CodedOutputStream.computeMessageSize(48, field48_);
            }
            if ((bitField1_ & 0x20) == 32) {
                computeMessageSize += CodedOutputStream.computeMessageSize(54, field54_);
            }
            if ((bitField1_ & 0x40) == 64) {
                computeMessageSize += CodedOutputStream.computeMessageSize(55, field55_);
            }
            if ((bitField1_ & 0x80) == 128) {
                computeMessageSize += CodedOutputStream.computeMessageSize(56, field56_);
            }
            if ((bitField1_ & 0x100) == 256) {
                computeMessageSize += CodedOutputStream.computeMessageSize(57, field57_);
            }
            if ((bitField1_ & 0x200) == 512) {
                computeMessageSize += CodedOutputStream.computeMessageSize(58, field58_);
            }
            if ((bitField1_ & 0x400) == 1024) {
                computeMessageSize += CodedOutputStream.computeMessageSize(59, field59_);
            }
            if ((bitField1_ & 0x800) == 2048) {
                computeMessageSize += CodedOutputStream.computeMessageSize(60, field60_);
            }
            if ((bitField1_ & 0x1000) == 4096) {
                computeMessageSize += CodedOutputStream.computeMessageSize(61, field61_);
            }
            if ((bitField1_ & 0x2000) == 8192) {
                computeMessageSize += CodedOutputStream.computeMessageSize(63, field63_);
            }
            if ((bitField1_ & 0x4000) == 16384) {
                computeMessageSize += CodedOutputStream.computeMessageSize(64, field64_);
            }
            if ((bitField1_ & 0x8000) == 32768) {
                computeMessageSize += CodedOutputStream.computeMessageSize(65, field65_);
            }
            if ((bitField1_ & 0x10000) == 65536) {
                computeMessageSize += CodedOutputStream.computeMessageSize(66, field66_);
            }
            if ((bitField1_ & 0x20000) == 131072) {
                computeMessageSize += CodedOutputStream.computeMessageSize(67, field67_);
            }
            if ((bitField1_ & 0x40000) == 262144) {
                computeMessageSize += CodedOutputStream.computeMessageSize(68, field68_);
            }
            if ((bitField1_ & 0x80000) == 524288) {
                computeMessageSize += CodedOutputStream.computeMessageSize(69, field69_);
            }
            // Field 80 is bit 20 (0x100000) of bitField1_; the jump in field numbers from 69 to 80
            // leaves no gap in the masks.
            if ((bitField1_ & 0x100000) == 1048576) {
                computeMessageSize += CodedOutputStream.computeMessageSize(80, field80_);
            }
            if ((bitField1_ & 0x200000) == 2097152) {
                computeMessageSize += CodedOutputStream.computeMessageSize(81, field81_);
            }
            if ((bitField1_ & 0x400000) == 4194304) {
                computeMessageSize += CodedOutputStream.computeMessageSize(82, field82_);
            }
            if ((bitField1_ & 0x800000) == 8388608) {
                computeMessageSize += CodedOutputStream.computeMessageSize(83, field83_);
            }
            if ((bitField1_ & 0x1000000) == 16777216) {
                computeMessageSize += CodedOutputStream.computeMessageSize(84, field84_);
            }
            if ((bitField1_ & 0x2000000) == 33554432) {
                computeMessageSize += CodedOutputStream.computeMessageSize(85, field85_);
            }
            if ((bitField1_ & 0x4000000) == 67108864) {
                computeMessageSize += CodedOutputStream.computeMessageSize(86, field86_);
            }
            if ((bitField1_ & 0x8000000) == 134217728) {
                computeMessageSize += CodedOutputStream.computeMessageSize(87, field87_);
            }
            if ((bitField1_ & 0x10000000) == 268435456) {
                computeMessageSize += CodedOutputStream.computeMessageSize(88, field88_);
            }
            if ((bitField1_ & 0x20000000) == 536870912) {
                computeMessageSize += CodedOutputStream.computeMessageSize(89, field89_);
            }
            if ((bitField1_ & 0x40000000) == 1073741824) {
                computeMessageSize += CodedOutputStream.computeMessageSize(90, field90_);
            }
            if ((bitField1_ & 0x80000000) == Integer.MIN_VALUE) {
                computeMessageSize += CodedOutputStream.computeMessageSize(91, field91_);
            }
            // Field 92 is bit 0 of bitField2_; the remaining masks 2 through 0x80 cover fields 130
            // to 136 and 1000.
            if ((bitField2_ & 1) == 1) {
                computeMessageSize += CodedOutputStream.computeMessageSize(92, field92_);
            }
            // Field numbers 130 and up still take a two-byte tag: (136 << 3) | 2 = 1090, well
            // below the three-byte threshold of 16384.
            if ((bitField2_ & 2) == 2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(130, field130_);
            }
            if ((bitField2_ & 4) == 4) {
                computeMessageSize += CodedOutputStream.computeMessageSize(131, field131_);
            }
            if ((bitField2_ & 8) == 8) {
                computeMessageSize += CodedOutputStream.computeMessageSize(132, field132_);
            }
            if ((bitField2_ & 0x10) == 16) {
                computeMessageSize += CodedOutputStream.computeMessageSize(133, field133_);
            }
            if ((bitField2_ & 0x20) == 32) {
                computeMessageSize += CodedOutputStream.computeMessageSize(135, field135_);
            }
            if ((bitField2_ & 0x40) == 64) {
                computeMessageSize += CodedOutputStream.computeMessageSize(136, field136_);
            }
            // field1000_ is raw bytes: its tag (1000 << 3) | 2 = 8002 needs two bytes, so a 5-byte
            // value adds 2 + 1 + 5 = 8.
            if ((bitField2_ & 0x80) == 128) {
                computeMessageSize += CodedOutputStream.computeBytesSize(1000, field1000_);
            }
            // Stored before returning so the next call takes the early return at the top.
            this.memoizedSerializedSize = computeMessageSize;
            return computeMessageSize;
        }

        /**
         * Field 4 is bit 3 of bitField0_, mask 8.
         */
        public final boolean hasField4() {
            return (bitField0_ & 8) == 8;
        }

        public final GroupProto.Field4 getField4() {
            return field4_;
        }

        /**
         * Answers from memoizedIsInitialized once it is set; the body checks no required fields,
         * so the first call records 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // Recording 1 before returning sends every later call through the cached branch above.
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Field 5 is bit 4 of bitField0_, mask 0x10.
         */
        public final boolean hasField5() {
            return (bitField0_ & 0x10) == 16;
        }

        public final ContactProto.Field5 getField5() {
            return field5_;
        }

        /**
         * Field 6 is bit 5 of bitField0_, mask 0x20, the same bit getSerializedSize checks before
         * adding field6_ under tag 6.
         */
        public final boolean hasField6() {
            return (bitField0_ & 0x20) == 32;
        }
    }
}
