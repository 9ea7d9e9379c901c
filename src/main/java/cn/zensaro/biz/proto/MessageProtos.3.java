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

public final class MessageProtos {
	
	public interface ErrorOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface RequestOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface ResponseOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface BodyOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface AckRecordOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface SyncRecordOrBuilder extends MessageLiteOrBuilder {
	}
	
	public interface ListRecordOrBuilder extends MessageLiteOrBuilder {
	}
	
	/**
	 * Three optional fields: uint64 sequence (1), uint64 session_id (2), bytes signature (3). Each
	 * has-bit in bitField0_ decides whether a field is written.
	 */
	public static final class AckRecord extends
            GeneratedMessageLite implements AckRecordOrBuilder {
        // Use AckRecord.newBuilder() to construct.
        private AckRecord(AckRecordBuilder builder) {
            super(builder);
        }
        private AckRecord() {}
        
        private static final AckRecord defaultInstance;
        public static AckRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        /**
         * Returns the same shared instance for every call, so identity comparisons like the one in
         * mergeFrom work.
         */
        public AckRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        public static AckRecordBuilder newBuilder() {
          return AckRecordBuilder.create();
        }
        public static AckRecordBuilder newBuilder(AckRecord prototype) {
          return AckRecordBuilder.create()
              .mergeFrom(prototype);
        }
        public static final class AckRecordBuilder extends
            GeneratedMessageLite.Builder<AckRecord, AckRecordBuilder>
            implements AckRecordOrBuilder {
          
          private AckRecordBuilder() {}
          
          private static AckRecordBuilder create() {
            return new AckRecordBuilder();
          }
          
          /**
           * Each value is reset together with its has-bit, so hasX() is false again and the
           * default is serialized as absent.
           */
          public AckRecordBuilder clear() {
            super.clear();
            sequence_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            sessionId_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            signature_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
          }
          public AckRecordBuilder clone() {
            // Copying through buildPartial skips the initialization check, so the clone keeps
            // partial state and has-bits as they are.
            return create().mergeFrom(buildPartial());
          }
          public AckRecord getDefaultInstanceForType() {
            return AckRecord.getDefaultInstance();
          }
          public AckRecord build() {
            AckRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          public AckRecord buildPartial() {
            AckRecord result = new AckRecord(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Has-bits are copied only for fields that were set, but every value is copied either
            // way, so an unset field still carries its default value.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            result.sequence_ = sequence_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.sessionId_ = sessionId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.signature_ = signature_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public AckRecordBuilder mergeFrom(AckRecord other) {
            // Merging the shared default is a no-op, because none of its has-bits are set.
            if (other == AckRecord.getDefaultInstance()) return this;
            if (other.hasSequence()) {
              setSequence(other.getSequence());
            }
            if (other.hasSessionId()) {
              setSessionId(other.getSessionId());
            }
            if (other.hasSignature()) {
              setSignature(other.getSignature());
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          public AckRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              // Tag 0 means the end of input or of the enclosing limit; tag = field number << 3 |
              // wire type, so 8, 16 and 26 are fields 1 and 2 as varints and field 3 as
              // length-delimited.
              int tag = input.readTag();
              switch (tag) {
              case 0:
                return this;
              case 8: {
                bitField0_ |= 0x00000001;
                // readUInt64 returns the raw 64 bits, so values at or above 2^63 come back as
                // negative Java longs.
                sequence_ = input.readUInt64();
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                sessionId_ = input.readUInt64();
                break;
              }
              case 26: {
                bitField0_ |= 0x00000004;
                signature_ = input.readBytes();
                break;
              }
              default: {
                // An unknown tag is skipped; a false return means an end-group tag, which also
                // ends this message.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              }
            }
          }
          
          private int bitField0_;
          
          private long sequence_ ;
          public AckRecordBuilder setSequence(long value) {
            bitField0_ |= 0x00000001;
            sequence_ = value;
            
            return this;
          }
          
          private long sessionId_ ;
          public AckRecordBuilder setSessionId(long value) {
            bitField0_ |= 0x00000002;
            sessionId_ = value;
            
            return this;
          }
          
          /**
           * Starts as EMPTY rather than null so getSignature on an unset field never returns null.
           */
          private ByteString signature_ = ByteString.EMPTY;
          public AckRecordBuilder setSignature(ByteString value) {
            // Null is rejected here because writeTo and getSerializedSize read signature_ without
            // any null check.
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            signature_ = value;
            
            return this;
          }
        }
        
        static {
          // The default instance has every has-bit at zero, so all hasX() return false while the
          // getters return zeros and empty bytes.
          defaultInstance = new AckRecord();
          defaultInstance.sequence_ = 0L;
          defaultInstance.sessionId_ = 0L;
          defaultInstance.signature_ = ByteString.EMPTY;
        }
        
        private int bitField0_;
        // optional uint64 sequence = 1;
        private long sequence_;
        public boolean hasSequence() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getSequence() {
          return sequence_;
        }
        
        // optional uint64 session_id = 2;
        private long sessionId_;
        public boolean hasSessionId() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getSessionId() {
          return sessionId_;
        }
        
        // optional bytes signature = 3;
        private ByteString signature_;
        public boolean hasSignature() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public ByteString getSignature() {
          return signature_;
        }
        
        /**
         * -1 means unknown; because no field is required, the first call always stores 1 and later
         * calls return true.
         */
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Computing and memoizing the size before writing follows the usual message contract;
          // the result itself is not used here.
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, sequence_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeUInt64(2, sessionId_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, signature_);
          }
        }
        
        /**
         * The -1 sentinel marks "not yet computed"; the cached value is safe only because a built
         * message's fields are never changed after buildPartial.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt64Size(1, sequence_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeUInt64Size(2, sessionId_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeBytesSize(3, signature_);
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        public AckRecordBuilder newBuilderForType() { return newBuilder(); }
        public AckRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }
	
	/**
	 * Four optional fields: uint64 timestamp (1), bytes payload (2), uint32 count (3), uint64
	 * updated_at (4).
	 */
	public static final class SyncRecord extends
            GeneratedMessageLite implements SyncRecordOrBuilder {
        // Use SyncRecord.newBuilder() to construct.
        private SyncRecord(SyncRecordBuilder builder) {
            super(builder);
        }
        private SyncRecord() {}
        
        private static final SyncRecord defaultInstance;
        public static SyncRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        public SyncRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        public static SyncRecordBuilder newBuilder() {
          return SyncRecordBuilder.create();
        }
        public static SyncRecordBuilder newBuilder(SyncRecord prototype) {
          return SyncRecordBuilder.create()
              .mergeFrom(prototype);
        }
        public static final class SyncRecordBuilder extends
            GeneratedMessageLite.Builder<SyncRecord, SyncRecordBuilder>
            implements SyncRecordOrBuilder {
          
          private SyncRecordBuilder() {}
          
          private static SyncRecordBuilder create() {
            return new SyncRecordBuilder();
          }
          
          public SyncRecordBuilder clear() {
            super.clear();
            timestamp_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            payload_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            updatedAt_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
          }
          public SyncRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
          }
          public SyncRecord getDefaultInstanceForType() {
            return SyncRecord.getDefaultInstance();
          }
          public SyncRecord build() {
            SyncRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          public SyncRecord buildPartial() {
            SyncRecord result = new SyncRecord(this);
            int from_bitField0_ = bitField0_;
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
            result.count_ = count_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
              to_bitField0_ |= 0x00000008;
            }
            result.updatedAt_ = updatedAt_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public SyncRecordBuilder mergeFrom(SyncRecord other) {
            if (other == SyncRecord.getDefaultInstance()) return this;
            if (other.hasTimestamp()) {
              setTimestamp(other.getTimestamp());
            }
            if (other.hasPayload()) {
              setPayload(other.getPayload());
            }
            // Count and updatedAt are copied straight into the fields with their has-bits because
            // this builder has no setters for them; merging or parsing are the only ways to set
            // them.
            if (other.hasCount()) {
              int count = other.getCount();
              bitField0_ |= 0x00000004;
              count_ = count;
            }
            if (other.hasUpdatedAt()) {
              long updatedAt = other.getUpdatedAt();
              bitField0_ |= 0x00000008;
              updatedAt_ = updatedAt;
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          public SyncRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
              case 0:
                return this;
              case 8: {
                bitField0_ |= 0x00000001;
                timestamp_ = input.readUInt64();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                payload_ = input.readBytes();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                // uint32 is stored in a Java int, so values at or above 2^31 read back as negative
                // numbers.
                count_ = input.readUInt32();
                break;
              }
              case 32: {
                bitField0_ |= 0x00000008;
                updatedAt_ = input.readUInt64();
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
          
          private int bitField0_;
          
          private long timestamp_ ;
          public SyncRecordBuilder setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
            
            return this;
          }
          
          private ByteString payload_ = ByteString.EMPTY;
          public SyncRecordBuilder setPayload(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            payload_ = value;
            
            return this;
          }
          
          /**
           * Set only by mergeFrom; clear resets it to 0 and clears bit 0x00000004.
           */
          private int count_ ;
          
          private long updatedAt_ ;
        }
        
        static {
          defaultInstance = new SyncRecord();
          defaultInstance.timestamp_ = 0L;
          defaultInstance.payload_ = ByteString.EMPTY;
          defaultInstance.count_ = 0;
          defaultInstance.updatedAt_ = 0L;
        }
        
        private int bitField0_;
        // optional uint64 timestamp = 1;
        private long timestamp_;
        public boolean hasTimestamp() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
          return timestamp_;
        }
        
        // optional bytes payload = 2;
        private ByteString payload_;
        public boolean hasPayload() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ByteString getPayload() {
          return payload_;
        }
        
        // optional uint32 count = 3;
        private int count_;
        public boolean hasCount() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getCount() {
          return count_;
        }
        
        // optional uint64 updated_at = 4;
        private long updatedAt_;
        public boolean hasUpdatedAt() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public long getUpdatedAt() {
          return updatedAt_;
        }
        
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt64(1, timestamp_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, payload_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeUInt32(3, count_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeUInt64(4, updatedAt_);
          }
        }
        
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt64Size(1, timestamp_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeBytesSize(2, payload_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeUInt32Size(3, count_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
              .computeUInt64Size(4, updatedAt_);
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        public SyncRecordBuilder newBuilderForType() { return newBuilder(); }
        public SyncRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }
	
	/**
	 * Fields code (1), data (2) and enabled (3) are optional; ids (4) is repeated and has no
	 * has-bit in the message, only a builder-side mutability bit.
	 */
	public static final class ListRecord extends
            GeneratedMessageLite implements ListRecordOrBuilder {
        // Use ListRecord.newBuilder() to construct.
        private ListRecord(ListRecordBuilder builder) {
            super(builder);
        }
        private ListRecord() {}
        
        private static final ListRecord defaultInstance;
        public static ListRecord getDefaultInstance() {
          return defaultInstance;
        }
        
        public ListRecord getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        public static ListRecordBuilder newBuilder() {
          return ListRecordBuilder.create();
        }
        public static ListRecordBuilder newBuilder(ListRecord prototype) {
          return ListRecordBuilder.create()
              .mergeFrom(prototype);
        }
        public static final class ListRecordBuilder extends
            GeneratedMessageLite.Builder<ListRecord, ListRecordBuilder>
            implements ListRecordOrBuilder {
          
          private ListRecordBuilder() {}
          
          private static ListRecordBuilder create() {
            return new ListRecordBuilder();
          }
          
          public ListRecordBuilder clear() {
            super.clear();
            code_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            data_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            enabled_ = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            // This is a shared immutable empty list; the mutability bit is cleared as well, so the
            // next add copies it first.
            ids_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
          }
          public ListRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
          }
          public ListRecord getDefaultInstanceForType() {
            return ListRecord.getDefaultInstance();
          }
          public ListRecord build() {
            ListRecord result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }
          public ListRecord buildPartial() {
            ListRecord result = new ListRecord(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            result.code_ = code_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.data_ = data_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.enabled_ = enabled_;
            // Only the builder's own ids bit is tested and cleared here, never from_bitField0_ and
            // never into to_bitField0_; after this the builder keeps sharing the now-unmodifiable
            // list, and the next add goes through ensureIdsIsMutable and copies it first.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              ids_ = Collections.unmodifiableList(ids_);
              bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.ids_ = ids_;
            result.bitField0_ = to_bitField0_;
            return result;
          }
          public ListRecordBuilder mergeFrom(ListRecord other) {
            if (other == ListRecord.getDefaultInstance()) return this;
            if (other.hasCode()) {
              setCode(other.getCode());
            }
            if (other.hasData()) {
              setData(other.getData());
            }
            if (other.hasEnabled()) {
              setEnabled(other.getEnabled());
            }
            if (!other.ids_.isEmpty()) {
              if (ids_.isEmpty()) {
                // The other message's list is borrowed without copying and the mutable bit is
                // cleared, so a later add copies it first instead of changing the other message.
                ids_ = other.ids_;
                bitField0_ = (bitField0_ & ~0x00000008);
              } else {
                ensureIdsIsMutable();
                ids_.addAll(other.ids_);
              }
              
            }
            return this;
          }
          public final boolean isInitialized() {
            return true;
          }
          public ListRecordBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
              case 0:
                return this;
              case 8: {
                bitField0_ |= 0x00000001;
                code_ = input.readUInt32();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                data_ = input.readBytes();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                // readBool treats any nonzero varint as true.
                enabled_ = input.readBool();
                break;
              }
              // Tag 32 is field 4 with varint wire type (4 << 3 | 0); each occurrence appends one
              // id, so repeated tags accumulate.
              case 32: {
                ensureIdsIsMutable();
                ids_.add(input.readUInt64());
                break;
              }
              // Tag 34 is field 4 with wire type 2 (4 << 3 | 2): the packed form of ids, a length
              // prefix followed by back-to-back varints. Both forms are accepted even though
              // writeTo only emits the unpacked form.
              case 34: {
                // packed encoding of the repeated ids
                int length = input.readRawVarint32();
                // Read inside the limit so the loop stops exactly at the end of the packed block;
                // popLimit restores the outer limit afterwards. A length longer than the input
                // makes pushLimit throw.
                int limit = input.pushLimit(length);
                while(input.getBytesUntilLimit() > 0) {
                  long value = input.readUInt64();
                  ensureIdsIsMutable();
                  ids_.add(value);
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
          
          private int bitField0_;
          
          private int code_ ;
          public ListRecordBuilder setCode(int value) {
            bitField0_ |= 0x00000001;
            code_ = value;
            
            return this;
          }
          
          private ByteString data_ = ByteString.EMPTY;
          public ListRecordBuilder setData(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            data_ = value;
            
            return this;
          }
          
          private boolean enabled_ ;
          public ListRecordBuilder setEnabled(boolean value) {
            bitField0_ |= 0x00000004;
            enabled_ = value;
            
            return this;
          }
          
          /**
           * Bit 0x00000008 means "ids_ is a private ArrayList this builder may mutate", not "field
           * present"; while it is clear, ids_ may be the shared empty list or a list borrowed from
           * another message.
           */
          private List<Long> ids_ = Collections.emptyList();
          /**
           * Copy-on-write guard: every mutation of ids_ must call this first, or an add would hit
           * an unmodifiable or shared list.
           */
          private void ensureIdsIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
              ids_ = new ArrayList<Long>(ids_);
              bitField0_ |= 0x00000008;
            }
          }
          public ListRecordBuilder addAllIds(
              Iterable<? extends Long> values) {
            ensureIdsIsMutable();
            // ensureIdsIsMutable must come first because addAll appends into ids_ in place.
            super.addAll(values, ids_);
            
            return this;
          }
        }
        
        static {
          // The default instance shares the immutable empty ids list, so mutating it through a
          // builder always copies first.
          defaultInstance = new ListRecord();
          defaultInstance.code_ = 0;
          defaultInstance.data_ = ByteString.EMPTY;
          defaultInstance.enabled_ = false;
          defaultInstance.ids_ = Collections.emptyList();
        }
        
        private int bitField0_;
        // optional uint32 code = 1;
        private int code_;
        public boolean hasCode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getCode() {
          return code_;
        }
        
        // optional bytes data = 2;
        private ByteString data_;
        public boolean hasData() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public ByteString getData() {
          return data_;
        }
        
        // optional bool enabled = 3;
        private boolean enabled_;
        public boolean hasEnabled() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public boolean getEnabled() {
          return enabled_;
        }
        
        // repeated uint64 ids = 4;
        private List<Long> ids_;
        
        private int memoizedIsInitialized = -1;
        public final boolean isInitialized() {
          int isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }
        
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeUInt32(1, code_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, data_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(3, enabled_);
          }
          // Ids are written one tag per element (unpacked), which matches the per-element tag byte
          // counted in getSerializedSize.
          for (int i = 0; i < ids_.size(); i++) {
            output.writeUInt64(4, ids_.get(i));
          }
        }
        
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeUInt32Size(1, code_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeBytesSize(2, data_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeBoolSize(3, enabled_);
          }
          {
            // Ids are summed without tags; the per-element tag bytes are added below.
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
              dataSize += CodedOutputStream
                .computeUInt64SizeNoTag(ids_.get(i));
            }
            size += dataSize;
            // one tag byte per element
            size += 1 * ids_.size();
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        public ListRecordBuilder newBuilderForType() { return newBuilder(); }
        public ListRecordBuilder toBuilder() { return newBuilder(this); }
        
        protected Object writeReplace() throws ObjectStreamException {
          return super.writeReplace();
        }
    }
}
