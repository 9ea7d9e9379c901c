/*
 * Defines protobuf-lite message classes: Envelope, with an optional header (field 1) and payload
 * (field 2), and Payload, which carries many optional submessages whose presence is tracked in
 * integer bit words. Parsing runs Envelope.parseFrom → EnvelopeBuilder.create().mergeFrom →
 * parsePartialFrom, which reads tags and fills nested Record and Payload builders, and then
 * buildParsed produces the immutable Envelope. Writing runs setters or merges on a builder, then
 * buildChecked, then writeTo, which relies on memoized sizes. Each message type keeps a static
 * default instance. Empty fields point at it, and merges compare against it by identity to skip
 * work.
 *
 * Defines three protocol-buffer lite message types with their builders: Record (five optional
 * scalar and bytes fields plus a nested IntList), Blob (an int and a bytes payload) and IntList (a
 * repeated int32). Data enters a builder through setters, merges or mergeFrom on a
 * CodedInputStream, and buildPartial copies it into an immutable message together with a presence
 * bit mask. writeTo and getSerializedSize then emit only the fields whose bits are set, in
 * field-number order. Each message class keeps one shared default instance, filled in a static
 * block, that stands for "empty" and lets merges return early.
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
 * Holds only nested static types; nothing here carries instance state of its own.
 */
public final class Notify {
	/**
	 * Immutable message with two optional submessage fields. Presence is tracked in bitField0_,
	 * separate from the field references, so an unset field still holds its type's default
	 * instance rather than null.
	 */
	public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
		private static final Envelope defaultInstance;
		/**
		 * Bit 1 marks the header as present and bit 2 marks the payload. Only these two bits are
		 * ever set.
		 */
		private int bitField0_;
		/**
		 * Holds -1 until getSerializedSize computes the size once. This is sound because an
		 * Envelope's fields are not reassigned after the builder hands it out.
		 */
		private int memoizedSerializedSize;
		/**
		 * Holds -1 for not yet checked and 1 for initialized. No shown code ever stores 0.
		 */
		private int memoizedIsInitialized;
		private Record header_;
		private Payload payload_;

		static {
			// Filling the default instance with default submessages means getHeader and getPayload
			// never return null, even though its bitField0_ is 0.
			defaultInstance = new Envelope();
			defaultInstance.header_ = Record.getDefaultInstance();
			defaultInstance.payload_ = Payload.getDefaultInstance();
		}

		/**
		 * Used only to create the static default instance, which gets no builder state.
		 */
		private Envelope() {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		private Envelope(EnvelopeBuilder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		/**
		 * Package-level entry used by EnvelopeBuilder.buildPartialMessage. The unused byte only
		 * gives it a signature distinct from the private constructor.
		 */
		Envelope(EnvelopeBuilder builder, byte unused) {
			this(builder);
		}

		public static EnvelopeBuilder newBuilder() {
			return new EnvelopeBuilder();
		}

		public static Envelope getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Wraps the bytes in a fresh builder, merges them through parsePartialFrom, and turns the
		 * builder into a message via buildParsed. Malformed input surfaces as
		 * InvalidProtocolBufferException.
		 */
		public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return EnvelopeBuilder.buildParsed((EnvelopeBuilder) EnvelopeBuilder.create().mergeFrom(data));
		}

		/**
		 * Presence comes from the bit and not from the reference, because getHeader returns a
		 * default Record when the field is unset.
		 */
		public final boolean hasHeader() {
			return (this.bitField0_ & 1) == 1;
		}

		public final Record getHeader() {
			return this.header_;
		}

		public final boolean hasPayload() {
			return (this.bitField0_ & 2) == 2;
		}

		public final Payload getPayload() {
			return this.payload_;
		}

		@Override
		public final MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0 + ((bitField0_ & 1) == 1
					? CodedOutputStream.computeMessageSize(1, this.header_)
					: 0);
			if ((bitField0_ & 2) == 2) {
				size += CodedOutputStream.computeMessageSize(2,this.payload_);
			}
			this.memoizedSerializedSize = size;
			return size;
		}

		@Override
		public final boolean isInitialized() {
			// Neither field is required, so the check always ends up true. After the first call
			// the memo holds 1 and later calls return from the cache.
			int isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final MessageLite.Builder newBuilderForType() {
			return newBuilder();
		}

		@Override
		public final MessageLite.Builder toBuilder() {
			// Produces an editable copy by merging this message into a new builder. Submessage
			// references are shared, not copied.
			return newBuilder().mergeEnvelope(this);
		}

		@Override
		protected final Object writeReplace()
				throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public final void writeTo(CodedOutputStream output)
				throws IOException {
			// Computing the size first fills the memoized sizes before any field is written.
			// writeMessage then emits each present field with its length prefix, in field-number
			// order: header first, then payload.
			this.getSerializedSize();
			if ((bitField0_ & 1) == 1) {
				output
						.writeMessage(1, this.header_);
			}
			if ((bitField0_ & 2) == 2) {
				output
						.writeMessage(2, this.payload_);
			}
		}

		/**
		 * Mutable counterpart of Envelope. It holds its own presence bits and field references and
		 * copies them into a new Envelope on each build.
		 */
		public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder {
			private int bitField0_;
			/**
			 * Starts at the default instance so that merging and building work before any setter
			 * is called.
			 */
			private Record header_ = Record.getDefaultInstance();
			private Payload payload_ = Payload.getDefaultInstance();

			private EnvelopeBuilder() {
			}

			/**
			 * Reads tags until the input ends. Each tag value is field number × 8 + wire type, so
			 * tag 10 is field 1 and tag 18 is field 2, both length-delimited (1×8+2 and 2×8+2).
			 * When a field appears more than once in the input, its occurrences are merged, not
			 * replaced.
			 */
			private EnvelopeBuilder parsePartialFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
					throws IOException {

				while (true) {
					int nextTag = input
							.readTag();
					// readTag returns 0 at the end of the input, which ends the message normally.
					if (nextTag == 0) {
						break;
					}
					if (nextTag == 10) {

						Record.RecordBuilder recordBuilder = Record.newBuilder();
						// If a header was already read, it is merged into the new builder first,
						// so a second occurrence of field 1 adds to the earlier one instead of
						// discarding it.
						if ((bitField0_ & 1) == 1) {
							recordBuilder.mergeRecord(this.header_);
						}
						input.readMessage(recordBuilder,
								extensionRegistryLite);
						// buildUnchecked skips the initialization check. Any check is left to
						// buildParsed on the outer message.
						setHeader(recordBuilder.buildUnchecked());
					} else if (nextTag == 18) {

						Payload.Builder builder = Payload.newBuilder();
						// Same merge-on-repeat rule as for the header, using bit 2 and Payload's
						// mergeRequest.
						if ((bitField0_ & 2) == 2) {
							builder.mergeRequest(this.payload_);
						}
						input.readMessage(builder,
								extensionRegistryLite);
						setPayload(builder.buildUnchecked());
					} else if (!parseUnknownField(input,
							extensionRegistryLite, nextTag)) {
						// parseUnknownField skips fields this message does not know. A false
						// return stops the loop, and the message read so far is kept.
						break;
					}
				}

				return this;
			}

			// Builds a parsed message; an uninitialized result is reported as a parse error.
			static Envelope buildParsed(EnvelopeBuilder builder) throws InvalidProtocolBufferException {
				Envelope result = builder.buildPartialMessage();
				// Envelope.isInitialized only ever yields true, so for this type the exception
				// branch is not reached.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return result;
			}

			static EnvelopeBuilder create() {
				return new EnvelopeBuilder();
			}

			/**
			 * Clears the base builder state through clear_2 on the superclass, then restores both
			 * fields to their defaults and drops their presence bits.
			 */
			private EnvelopeBuilder resetFields() {
				super.clear_2();
				this.header_ = Record.getDefaultInstance();
				// -2 is all ones except bit 1, so this clears only the header bit. The -3 two
				// lines below likewise clears only the payload bit (2).
				bitField0_ &= -2;
				this.payload_ = Payload.getDefaultInstance();
				bitField0_ &= -3;
				return this;
			}

			/**
			 * Copies by building a partial message and merging it into a new builder. Submessage
			 * references end up shared between the original and the clone, and only fields whose
			 * bits are set are carried over.
			 */
			private EnvelopeBuilder cloneBuilder() {
				EnvelopeBuilder builder = new EnvelopeBuilder();
				builder.mergeEnvelope(buildPartialMessage());
				return builder;
			}

			/**
			 * References are always copied into the result, but the presence bits are copied only
			 * for fields that are set. For example, a builder with only a payload set (bitField0_
			 * = 2) yields flags = 2 and the header left at its default instance.
			 */
			private Envelope buildPartialMessage() {
				int flags = 0;
				Envelope result = new Envelope(this,
						(byte) 0);
				int from_bitField0_ = bitField0_;
				if ((from_bitField0_ & 1) == 1) {
					flags |= 1;
				}
				result.header_ = this.header_;
				if ((from_bitField0_ & 2) == 2) {
					flags |= 2;
				}
				result.payload_ = this.payload_;
				result.bitField0_ = flags;
				return result;
			}

			/**
			 * Merging the shared default instance is a no-op, found by an identity check, since it
			 * has no fields set.
			 */
			public final EnvelopeBuilder mergeEnvelope(Envelope envelope) {
				if (envelope == Envelope.getDefaultInstance()) {
					return this;
				}

				if (envelope.hasHeader()) {
					Record header = envelope
							.getHeader();
					// If this builder already holds a non-default header, the two are combined
					// into a new Record. For example, with header A present and incoming header B,
					// the result is Record.newBuilder(A).mergeRecord(B).buildUnchecked().
					// Otherwise B's reference is adopted as is.
					this.header_ = (bitField0_ & 1) == 1 &&
							this.header_ != Record.getDefaultInstance() ?
							Record.newBuilder(this.header_).mergeRecord(header)
									.buildUnchecked() :
							header;
					bitField0_ |= 1;
				}
				if (envelope.hasPayload()) {
					Payload payload = envelope
							.getPayload();
					// Same rule for the payload, using Payload.newBuilderFrom and mergeRequest
					// instead of the Record builder.
					this.payload_ = (bitField0_ & 2) == 2 &&
							this.payload_ != Payload.getDefaultInstance() ?
							Payload.newBuilderFrom(this.payload_).mergeRequest(payload)
									.buildUnchecked() :
							payload;
					bitField0_ |= 2;
				}
				return this;
			}

			public final EnvelopeBuilder setPayload(Payload payload) {
				// getClass() throws NullPointerException for a null argument before any field
				// changes, so a null call leaves the builder untouched.
				payload.getClass();
				this.payload_ = payload;
				bitField0_ |= 2;
				return this;
			}

			public final EnvelopeBuilder setHeader(Record header) {
				// The same null guard as in setPayload: a null header throws before the field or
				// bit is touched.
				header
						.getClass();
				this.header_ = header;
				bitField0_ |= 1;
				return this;
			}

			/**
			 * Builds and then checks initialization. Because Envelope.isInitialized yields true,
			 * this currently returns the partial message unchanged.
			 */
			public final Envelope buildChecked() {
				Envelope result = buildPartialMessage();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final MessageLite build() {
				return buildChecked();
			}

			@Override
			public final MessageLite buildPartial() {
				return buildPartialMessage();
			}

			/**
			 * clear_2 and clear are both entry points from the base classes, and both route to
			 * resetFields.
			 */
			@Override
			public final GeneratedMessageLite.Builder clear_2() {
				return resetFields();
			}

			@Override
			public final MessageLite.Builder clear() {
				return resetFields();
			}

			/**
			 * These clone overloads, each with a different declared return type, all delegate to
			 * cloneBuilder, so every clone path behaves the same way.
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
			public final Object clone()
					throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public final GeneratedMessageLite getDefaultInstanceForType_2() {
				return Envelope.getDefaultInstance();
			}

			@Override
			public final MessageLite getDefaultInstanceForType() {
				return Envelope.getDefaultInstance();
			}

			/**
			 * The builder reports itself as always initialized, which matches the message having
			 * no required fields.
			 */
			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
					throws IOException {
				// Both stream-based mergeFrom entry points go to parsePartialFrom, which merges
				// into the current state rather than replacing it.
				return parsePartialFrom(input, extensionRegistryLite);
			}

			@Override
			public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
				// The cast throws ClassCastException if a message of another type is passed in.
				return mergeEnvelope((Envelope) message);
			}

			@Override
			public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
					throws IOException {
				return parsePartialFrom(input, extensionRegistryLite);
			}
		}
	}

	/**
	 * Marker interfaces with no methods of their own; they only tie the message and builder
	 * classes to MessageLiteOrBuilder.
	 */
	public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Message with many optional submessage fields and one bytes field. Presence bits are spread
	 * over bitField0_, bitField1_ and bitField2_ because a single int holds only 32 flags.
	 */
	public static final class Payload extends GeneratedMessageLite implements ChatProtoOrBuilder {
		private static final Payload defaultInstance;
		/**
		 * Each has* method tests one bit of one of these words. For example, hasEntry checks 256
		 * in bitField1_, while hasMeterInfo checks 8192 in bitField0_.
		 */
		private int bitField0_;
		private int bitField1_;
		private int bitField2_;
		private int memoizedSerializedSize;
		private int memoizedIsInitialized;
		private Messages.ComplexMessage deviceContext_;
		private Messages.TokenMessage clientContext_;
		private Request2.SyncInfo meterInfo_;
		private Request2.GroupInfo2 pollInfo_;
		private ChatMessages.ChatHeader voteInfo_;
		private ChatMessages.RoleInfo rosterInfo_;
		private ChatMessages.GroupRuleInfo presenceInfo_;
		private MessageProtos.Payload sessionState_;
		private MessageProtos.Timestamp syncState_;
		private MessageProtos.Error cacheInfo_;
		private MessageProtos.RepeatedLongMessage historyInfo_;
		private MessageProtos.BytesValueMessage backupInfo_;
		private Request2.AppInfo userAccount_;
		private Request2.DeviceInfo roomInfo_;
		private Request2.FeedbackInfo groupInfo_;
		private Request2.ClientInfo messageInfo_;
		private ChatMessages.DraftInfo contactInfo_;
		private ChatMessages.ExtensionInfo presence_;
		private Blob text_;
		private Messages.BytesMessage audio_;
		private Request2.CursorInfo video_;
		private Request2.AccountInfo image_;
		private Request2.ContactInfo records_;
		private Request2.GroupMember sender_;
		private Request2.Avatar receiver_;
		private Request2.ContactCard file_;
		private Request2.AvatarInfo location_;
		private Request2.FileInfo card_;
		private ProtocolMessages.CompositeMessage command_;
		private ProtocolMessages.UInt64Int32Nested link_;
		private ProtocolMessages.UInt64Data order_;
		private MessageProtos.Body tracking_;
		private MessageProtos.Counter system_;
		private CommonMessages.RoomInfo error_;
		private CommonMessages.Receipt feedback_;
		private CommonMessages.ReadReceipt data_;
		private CommonMessages.ForwardInfo details_;
		private CommonMessages.Record2 reference_;
		private Request2.EmojiInfo thread_;
		private MessageProtos.AckInfo details2_;
		private Request2.Envelope entry_;
		private Request2.Marker attribute_;
		private MessageProtos.MixedMessage meta_;
		private BasicMessages.UInt64Int32Pair value_;
		private BasicMessages.Ids details3_;
		private ExtraMessages.Batch details4_;
		private ExtraMessages.CountMessage source_;
		private MessageProtos.Ack2 target_;
		private ProtocolMessages.ValueSet status_;
		private ExtraMessages.TimeRange code_;
		private ExtraMessages.TimeInfo message_;
		private MessageProtos.ListRecord details5_;
		private MessageProtos.AckRecord details6_;
		private MessageProtos.SyncRecord details7_;
		private MessageProtos.MessageRef details8_;
		private MessageProtos.MessageInfo details9_;
		private MessageProtos.Ack details10_;
		private MessageProtos.Uint64Records details11_;
		private MessageProtos.ContentMessage details12_;
		private MessageProtos.Uint64Values details13_;
		private MessageProtos.HistogramValues details14_;
		private MessageProtos.GaugeValues details15_;
		private MessageProtos.CounterValues details16_;
		private MessageProtos.SeriesValues details17_;
		private MessageProtos.SampleRange details18_;
		private CommonMessages.SampleValues details19_;
		private CommonMessages.RangeValues details20_;
		private CommonMessages.CountValue details21_;
		private CommonMessages.TagEntry details22_;
		private CommonMessages.TimingRecord details23_;
		private CommonMessages.MetricSnapshot details24_;
		/**
		 * Holds raw bytes. The default instance sets it to ByteString.EMPTY instead of null.
		 */
		private ByteString ex_;

		static {
			// Every submessage field of the default instance points at its own type's default, so
			// getters on an empty Payload return objects rather than null.
			defaultInstance = new Payload();
			defaultInstance.deviceContext_ = Messages.ComplexMessage.getDefaultInstance();
			defaultInstance.clientContext_ = Messages.TokenMessage.getDefaultInstance();
			defaultInstance.meterInfo_ = Request2.SyncInfo.getDefaultInstance();
			defaultInstance.pollInfo_ = Request2.GroupInfo2.getDefaultInstance();
			defaultInstance.voteInfo_ = ChatMessages.ChatHeader.getDefaultInstance();
			defaultInstance.rosterInfo_ = ChatMessages.RoleInfo.getDefaultInstance();
			defaultInstance.presenceInfo_ = ChatMessages.GroupRuleInfo.getDefaultInstance();
			defaultInstance.sessionState_ = MessageProtos.Payload.getDefaultInstance();
			defaultInstance.syncState_ = MessageProtos.Timestamp.getDefaultInstance();
			defaultInstance.cacheInfo_ = MessageProtos.Error.getDefaultInstance();
			defaultInstance.historyInfo_ = MessageProtos.RepeatedLongMessage.getDefaultInstance();
			defaultInstance.backupInfo_ = MessageProtos.BytesValueMessage.getDefaultInstance();
			defaultInstance.userAccount_ = Request2.AppInfo.getDefaultInstance();
			defaultInstance.roomInfo_ = Request2.DeviceInfo.getDefaultInstance();
			defaultInstance.groupInfo_ = Request2.FeedbackInfo.getDefaultInstance();
			defaultInstance.messageInfo_ = Request2.ClientInfo.getDefaultInstance();
			defaultInstance.contactInfo_ = ChatMessages.DraftInfo.getDefaultInstance();
			defaultInstance.presence_ = ChatMessages.ExtensionInfo.getDefaultInstance();
			defaultInstance.text_ = Blob.getDefaultInstance();
			defaultInstance.audio_ = Messages.BytesMessage.getDefaultInstance();
			defaultInstance.video_ = Request2.CursorInfo.getDefaultInstance();
			defaultInstance.image_ = Request2.AccountInfo.getDefaultInstance();
			defaultInstance.records_ = Request2.ContactInfo.getDefaultInstance();
			defaultInstance.sender_ = Request2.GroupMember.getDefaultInstance();
			defaultInstance.receiver_ = Request2.Avatar.getDefaultInstance();
			defaultInstance.file_ = Request2.ContactCard.getDefaultInstance();
			defaultInstance.location_ = Request2.AvatarInfo.getDefaultInstance();
			defaultInstance.card_ = Request2.FileInfo.getDefaultInstance();
			defaultInstance.command_ = ProtocolMessages.CompositeMessage.getDefaultInstance();
			defaultInstance.link_ = ProtocolMessages.UInt64Int32Nested.getDefaultInstance();
			defaultInstance.order_ = ProtocolMessages.UInt64Data.getDefaultInstance();
			defaultInstance.tracking_ = MessageProtos.Body.getDefaultInstance();
			defaultInstance.system_ = MessageProtos.Counter.getDefaultInstance();
			defaultInstance.error_ = CommonMessages.RoomInfo.getDefaultInstance();
			defaultInstance.feedback_ = CommonMessages.Receipt.getDefaultInstance();
			defaultInstance.data_ = CommonMessages.ReadReceipt.getDefaultInstance();
			defaultInstance.details_ = CommonMessages.ForwardInfo.getDefaultInstance();
			defaultInstance.reference_ = CommonMessages.Record2.getDefaultInstance();
			defaultInstance.thread_ = Request2.EmojiInfo.getDefaultInstance();
			defaultInstance.details2_ = MessageProtos.AckInfo.getDefaultInstance();
			defaultInstance.entry_ = Request2.Envelope.getDefaultInstance();
			defaultInstance.attribute_ = Request2.Marker.getDefaultInstance();
			defaultInstance.meta_ = MessageProtos.MixedMessage.getDefaultInstance();
			defaultInstance.value_ = BasicMessages.UInt64Int32Pair.getDefaultInstance();
			defaultInstance.details3_ = BasicMessages.Ids.getDefaultInstance();
			defaultInstance.details4_ = ExtraMessages.Batch.getDefaultInstance();
			defaultInstance.source_ = ExtraMessages.CountMessage.getDefaultInstance();
			defaultInstance.target_ = MessageProtos.Ack2.getDefaultInstance();
			defaultInstance.status_ = ProtocolMessages.ValueSet.getDefaultInstance();
			defaultInstance.code_ = ExtraMessages.TimeRange.getDefaultInstance();
			defaultInstance.message_ = ExtraMessages.TimeInfo.getDefaultInstance();
			defaultInstance.details5_ = MessageProtos.ListRecord.getDefaultInstance();
			defaultInstance.details6_ = MessageProtos.AckRecord.getDefaultInstance();
			defaultInstance.details7_ = MessageProtos.SyncRecord.getDefaultInstance();
			defaultInstance.details8_ = MessageProtos.MessageRef.getDefaultInstance();
			defaultInstance.details9_ = MessageProtos.MessageInfo.getDefaultInstance();
			defaultInstance.details10_ = MessageProtos.Ack.getDefaultInstance();
			defaultInstance.details11_ = MessageProtos.Uint64Records.getDefaultInstance();
			defaultInstance.details12_ = MessageProtos.ContentMessage.getDefaultInstance();
			defaultInstance.details13_ = MessageProtos.Uint64Values.getDefaultInstance();
			defaultInstance.details14_ = MessageProtos.HistogramValues.getDefaultInstance();
			defaultInstance.details15_ = MessageProtos.GaugeValues.getDefaultInstance();
			defaultInstance.details16_ = MessageProtos.CounterValues.getDefaultInstance();
			defaultInstance.details17_ = MessageProtos.SeriesValues.getDefaultInstance();
			defaultInstance.details18_ = MessageProtos.SampleRange.getDefaultInstance();
			defaultInstance.details19_ = CommonMessages.SampleValues.getDefaultInstance();
			defaultInstance.details20_ = CommonMessages.RangeValues.getDefaultInstance();
			defaultInstance.details21_ = CommonMessages.CountValue.getDefaultInstance();
			defaultInstance.details22_ = CommonMessages.TagEntry.getDefaultInstance();
			defaultInstance.details23_ = CommonMessages.TimingRecord.getDefaultInstance();
			defaultInstance.details24_ = CommonMessages.MetricSnapshot.getDefaultInstance();
			defaultInstance.ex_ = ByteString.EMPTY;
		}

		/**
		 * Used only for the default instance. Both memo fields start at -1, meaning not yet
		 * computed.
		 */
		private Payload() {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		private Payload(Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
		}

		Payload(Builder builder, byte unused) {
			this(builder);
		}

		/**
		 * Delegates to Builder.create(), so every new builder starts from the same empty state.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		/**
		 * Seeds a fresh builder by passing the given payload to mergeRequest. EnvelopeBuilder uses
		 * this to combine two payloads.
		 */
		public static Builder newBuilderFrom(Payload payload) {
			return newBuilder().mergeRequest(payload);
		}

		public static Payload getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Returns the userAccount_ field, not meterInfo_. Its presence bit, checked by
		 * hasMeterInfo, is 8192 in bitField0_.
		 */
		public final Request2.AppInfo getMeterInfo() {
			return this.userAccount_;
		}

		public final boolean hasMeterInfo() {
			return (this.bitField0_ & 8192) == 8192;
		}

		/**
		 * These getter and has* pairs follow the same pattern: each getter returns the field
		 * stored under the next name in declaration order, and each flag doubles the previous bit
		 * value in bitField0_. For example, getPollInfo returns roomInfo_ and hasPollInfo checks
		 * 16384.
		 */
		public final Request2.DeviceInfo getPollInfo() {
			return this.roomInfo_;
		}

		public final boolean hasPollInfo() {
			return (this.bitField0_ & 16384) == 16384;
		}

		public final Request2.FeedbackInfo getVoteInfo() {
			return this.groupInfo_;
		}

		public final boolean hasVoteInfo() {
			return (this.bitField0_ & 32768) == 32768;
		}

		public final Request2.ClientInfo getRosterInfo() {
			return this.messageInfo_;
		}

		public final boolean hasRosterInfo() {
			return (this.bitField0_ & 65536) == 65536;
		}

		public final ChatMessages.DraftInfo getPresenceInfo() {
			return this.contactInfo_;
		}

		public final boolean hasPresenceInfo() {
			return (this.bitField0_ & 131072) == 131072;
		}

		public final ChatMessages.ExtensionInfo getSessionState() {
			return this.presence_;
		}

		public final boolean hasSessionState() {
			return (this.bitField0_ & 262144) == 262144;
		}

		public final Blob getSyncState() {
			return this.text_;
		}

		public final boolean hasSyncState() {
			return (this.bitField0_ & 524288) == 524288;
		}

		public final Messages.BytesMessage getCacheInfo() {
			return this.audio_;
		}

		public final boolean hasCacheInfo() {
			return (this.bitField0_ & 1048576) == 1048576;
		}

		public final Request2.CursorInfo getHistoryInfo() {
			return this.video_;
		}

		public final boolean hasHistoryInfo() {
			return (this.bitField0_ & 2097152) == 2097152;
		}

		public final Request2.AccountInfo getBackupInfo() {
			return this.image_;
		}

		public final boolean hasBackupInfo() {
			return (this.bitField0_ & 4194304) == 4194304;
		}

		public final Request2.ContactInfo getUserAccount() {
			return this.records_;
		}

		public final boolean hasUserAccount() {
			return (this.bitField0_ & 8388608) == 8388608;
		}

		public final Request2.GroupMember getRoomInfo() {
			return this.sender_;
		}

		public final boolean hasRoomInfo() {
			return (this.bitField0_ & 16777216) == 16777216;
		}

		public final Request2.Avatar getGroupInfo() {
			return this.receiver_;
		}

		public final boolean hasGroupInfo() {
			return (this.bitField0_ & 33554432) == 33554432;
		}

		/**
		 * Returns thread_ directly. When the field was never set this is the EmojiInfo default
		 * instance, not null.
		 */
		public final Request2.EmojiInfo getThread() {
			return this.thread_;
		}

		/**
		 * From here on the flags live in bitField1_, starting at 128 and doubling for each
		 * following has* method up to 524288 in hasDetails5.
		 */
		public final boolean hasDetails2() {
			return (this.bitField1_ & 128) == 128;
		}

		public final MessageProtos.AckInfo getDetails2() {
			return this.details2_;
		}

		public final boolean hasEntry() {
			return (this.bitField1_ & 256) == 256;
		}

		public final Request2.Envelope getEntry() {
			return this.entry_;
		}

		public final boolean hasAttribute() {
			return (this.bitField1_ & 512) == 512;
		}

		public final Request2.Marker getAttribute() {
			return this.attribute_;
		}

		public final boolean hasMeta() {
			return (this.bitField1_ & 1024) == 1024;
		}

		public final MessageProtos.MixedMessage getMeta() {
			return this.meta_;
		}

		public final boolean hasValue() {
			return (this.bitField1_ & 2048) == 2048;
		}

		public final BasicMessages.UInt64Int32Pair getValue() {
			return this.value_;
		}

		public final boolean hasDetails3() {
			return (this.bitField1_ & 4096) == 4096;
		}

		public final BasicMessages.Ids getDetails3() {
			return this.details3_;
		}

		public final boolean hasDetails4() {
			return (this.bitField1_ & 8192) == 8192;
		}

		public final ExtraMessages.Batch getDetails4() {
			return this.details4_;
		}

		public final boolean hasSource() {
			return (this.bitField1_ & 16384) == 16384;
		}

		public final ExtraMessages.CountMessage getSource() {
			return this.source_;
		}

		public final boolean hasTarget() {
			return (this.bitField1_ & 32768) == 32768;
		}

		public final MessageProtos.Ack2 getTarget() {
			return this.target_;
		}

		public final boolean hasStatus() {
			return (this.bitField1_ & 65536) == 65536;
		}

		public final ProtocolMessages.ValueSet getStatus() {
			return this.status_;
		}

		public final boolean hasCode() {
			return (this.bitField1_ & 131072) == 131072;
		}

		public final ExtraMessages.TimeRange getCode() {
			return this.code_;
		}

		public final boolean hasMessage() {
			return (this.bitField1_ & 262144) == 262144;
		}

		public final ExtraMessages.TimeInfo getMessage() {
			return this.message_;
		}

		public final boolean hasDetails5() {
			return (this.bitField1_ & 524288) == 524288;
		}

		/**
		 * Returns file_. Its presence is checked in bitField0_ with 67108864, which continues the
		 * bitField0_ sequence that ended at 33554432 in hasGroupInfo.
		 */
		public final Request2.ContactCard getMessageInfo() {
			return this.file_;
		}

		public final boolean hasMessageInfo() {
			return (this.bitField0_ & 67108864) == 67108864;
		}

		/**
		 * Returns location_, which is the AvatarInfo default instance if the field was never set.
		 */
		public final Request2.AvatarInfo getContactInfo() {
			return this.location_;
		}

	}

	/**
	 * Marker interface with no members of its own. It only extends MessageLiteOrBuilder.
	 * Marker interface with no methods; IntList and its builder implement it.
	 */
	public interface HeaderOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Payload implements this marker interface. It adds nothing beyond MessageLiteOrBuilder.
	 */
	public interface ChatProtoOrBuilder extends MessageLiteOrBuilder {
	}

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

}
