/*
 * Holds a lite protocol-buffer notification payload and the mutable builder that assembles it.
 * Each builder setter rejects null, stores one sub-message and raises one bit in one of three int
 * words (bitField0, bitField1, bitField2). buildPartialMessage then copies every slot into a fresh
 * Payload and turns those words into the message's three presence masks, and buildMessage adds an
 * initialization check on top. Callers set fields first and build afterwards. A builder slot that
 * was never set still carries its type's default instance, so the presence bit, not the slot,
 * tells whether a field was supplied.
 */
package cn.zensaro.biz.proto;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class Notify {

    /**
     * Marker interface with no members of its own, so any type that implements it gets only the
     * accessors declared on MessageLiteOrBuilder.
     */
    public interface NoticeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface with no members of its own; it only extends MessageLiteOrBuilder and adds
     * no accessors.
     */
    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Immutable-after-build notification message that can carry many kinds of sub-message at once.
     * Which of them were really supplied is recorded only in presenceBits1 to presenceBits3, which
     * buildPartialMessage fills. A reference field alone cannot tell a supplied value from an
     * absent one.
     */
    public static final class Payload extends GeneratedMessageLite implements ChatProtoOrBuilder {
        /**
         * Shared empty message that getDefaultInstanceForType hands out; it is made once when the
         * class loads and every caller sees the same object.
         */
        private static final Payload defaultInstance = new Payload();
        private EventProto.Recall recall;
        private EventProto.Forward forward;
        private EventProto.Reply reply;
        private EventProto.Reaction reaction;
        private EventProto.Mention mention;
        private EventProto.Tip tip;
        private GroupProto.Create groupCreate;
        private GroupProto.Dissolve groupDissolve;
        private AccountProto.Profile profile;
        private ConversationProto.Mute conversationMute;
        private EventProto.Receipt receipt;
        private SyncProto.Checkpoint checkpoint;
        private FriendProto.Request friendRequest;
        private ConversationProto.Clear conversationClear;
        private GroupProto.Leave groupLeave;
        private FriendProto.Decline friendDecline;
        private EventProto.Image image;
        private EventProto.File file;
        private EventProto.Draft draft;
        private EventProto.Status status;
        private FriendProto.Accept friendAccept;
        private ByteString extraBytes;
        /**
         * Presence mask for the first group of 32 fields; bit n mirrors bit n of the builder's
         * bitField0 at the time of the build. For example, setLogin plus setText gives 1 | 4 = 5.
         */
        private int presenceBits1;
        /**
         * Presence mask for the second group, copied from the builder's bitField1. For example,
         * setGroupLeave gives 0x10000 and setDraft gives 0x40.
         */
        private int presenceBits2;
        /**
         * Presence mask for the third group, copied from bitField2; only the low eight bits are
         * ever set, with 0x80 standing for extraBytes.
         */
        private int presenceBits3;
        private SessionProto.Login login;
        private SessionProto.Logout logout;
        private EventProto.Text text;
        private ConversationProto.Top conversationTop;
        private EventProto.Voice voice;
        private EventProto.Video video;
        private EventProto.Location location;
        private PushProto.Badge badge;
        private Ack ack;
        private SessionProto.Kick kick;
        private EventProto.Custom custom;
        private EventProto.Card card;

        private Payload() {
        }

        private Payload(Builder builder, byte unused) {
        }

        /**
         * Mutable accumulator for a Payload. It is not synchronized, so one builder should be
         * filled and built from a single thread. Setters return this so calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ChatProtoOrBuilder {
            /**
             * Presence word for the first field group. Each setter ORs in its own bit and no
             * setter shown ever clears one, so a bit stays raised until clear() resets the
             * builder.
             */
            private int bitField0;
            /**
             * Presence word for the second field group (friend, group-leave, draft, receipt and
             * status entries among others), read by buildPartialMessage into flags1.
             */
            private int bitField1;
            /**
             * Presence word for the third field group; among the setters shown only setExtraBytes
             * touches it, using bit 0x80.
             */
            private int bitField2;
            /**
             * Slots start at their type's default instance rather than null, so
             * buildPartialMessage can copy every slot into the result without null checks.
             */
            private SessionProto.Login login = SessionProto.Login.getDefaultInstance();
            private EventProto.Text text = EventProto.Text.getDefaultInstance();
            private EventProto.Image image = EventProto.Image.getDefaultInstance();
            private EventProto.Voice voice = EventProto.Voice.getDefaultInstance();
            private EventProto.Video video = EventProto.Video.getDefaultInstance();
            private EventProto.Location location = EventProto.Location.getDefaultInstance();
            private EventProto.File file = EventProto.File.getDefaultInstance();
            private Ack ack = Ack.getDefaultInstance();
            private EventProto.Custom custom = EventProto.Custom.getDefaultInstance();
            private EventProto.Card card = EventProto.Card.getDefaultInstance();
            private EventProto.Recall recall = EventProto.Recall.getDefaultInstance();
            private EventProto.Forward forward = EventProto.Forward.getDefaultInstance();
            private EventProto.Reply reply = EventProto.Reply.getDefaultInstance();
            private EventProto.Reaction reaction = EventProto.Reaction.getDefaultInstance();
            private EventProto.Mention mention = EventProto.Mention.getDefaultInstance();
            private EventProto.Tip tip = EventProto.Tip.getDefaultInstance();
            private GroupProto.Create groupCreate = GroupProto.Create.getDefaultInstance();
            private GroupProto.Dissolve groupDissolve = GroupProto.Dissolve.getDefaultInstance();
            private GroupProto.Join groupJoin = GroupProto.Join.getDefaultInstance();
            private EventProto.Draft draft = EventProto.Draft.getDefaultInstance();
            private EventProto.Receipt receipt = EventProto.Receipt.getDefaultInstance();
            private EventProto.Status status = EventProto.Status.getDefaultInstance();
            private FriendProto.Request friendRequest = FriendProto.Request.getDefaultInstance();
            private FriendProto.Accept friendAccept = FriendProto.Accept.getDefaultInstance();
            private GroupProto.Leave groupLeave = GroupProto.Leave.getDefaultInstance();
            private FriendProto.Decline friendDecline = FriendProto.Decline.getDefaultInstance();
            private FriendProto.Delete friendDelete = FriendProto.Delete.getDefaultInstance();
            private SessionProto.Logout logout = SessionProto.Logout.getDefaultInstance();
            private SessionProto.Kick kick = SessionProto.Kick.getDefaultInstance();
            private ConversationProto.Top conversationTop = ConversationProto.Top.getDefaultInstance();
            private PushProto.Badge badge = PushProto.Badge.getDefaultInstance();
            private AccountProto.Profile profile = AccountProto.Profile.getDefaultInstance();
            private SyncProto.Checkpoint checkpoint = SyncProto.Checkpoint.getDefaultInstance();
            private ByteString extraBytes = ByteString.EMPTY;

            /**
             * getClass() acts as a null check: passing null throws NullPointerException before any
             * state changes, so the slot and the bit are never left half-updated. Bit 0x40000 is
             * the one buildPartialMessage tests just before it copies ack.
             */
            public final Builder setAck(Ack ack) {
                ack.getClass();
                this.ack = ack;
                bitField0 |= 0x40000;
                return this;
            }

            /**
             * Bit 0x10000000 of bitField0 is the one the build tests just before it copies
             * groupCreate into the result.
             */
            public final Builder setGroupCreate(GroupProto.Create groupCreate) {
                groupCreate.getClass();
                this.groupCreate = groupCreate;
                bitField0 |= 0x10000000;
                return this;
            }

            /**
             * Uses bit 0x40000000, the second-highest bit of bitField0. The highest bit,
             * 0x80000000, is the sign bit and is handled separately in the build.
             */
            public final Builder setGroupJoin(GroupProto.Join groupJoin) {
                groupJoin.getClass();
                this.groupJoin = groupJoin;
                bitField0 |= 0x40000000;
                return this;
            }

            public final Builder setGroupDissolve(GroupProto.Dissolve groupDissolve) {
                groupDissolve.getClass();
                this.groupDissolve = groupDissolve;
                bitField0 |= 0x20000000;
                return this;
            }

            /**
             * This field lives in the second word: bit 0x10000 of bitField1 is the one the build
             * tests just before it copies groupLeave.
             */
            public final Builder setGroupLeave(GroupProto.Leave groupLeave) {
                groupLeave.getClass();
                this.groupLeave = groupLeave;
                bitField1 |= 0x10000;
                return this;
            }

            public final Builder setMention(EventProto.Mention mention) {
                mention.getClass();
                this.mention = mention;
                bitField0 |= 0x4000000;
                return this;
            }

            /**
             * Bit 0x200000 is the one the build tests just before it copies card into the result.
             */
            public final Builder setCard(EventProto.Card card) {
                card.getClass();
                this.card = card;
                bitField0 |= 0x200000;
                return this;
            }

            public final Builder setFile(EventProto.File file) {
                file.getClass();
                this.file = file;
                bitField0 |= 0x8000;
                return this;
            }

            public final Builder setVoice(EventProto.Voice voice) {
                voice.getClass();
                this.voice = voice;
                bitField0 |= 0x1000;
                return this;
            }

            public final Builder setLocation(EventProto.Location location) {
                location.getClass();
                this.location = location;
                bitField0 |= 0x4000;
                return this;
            }

            /**
             * Setting the image raises bit 8 in bitField0, which becomes bit 8 of presenceBits1
             * after the build.
             */
            public final Builder setImage(EventProto.Image image) {
                image.getClass();
                this.image = image;
                bitField0 |= 8;
                return this;
            }

            /**
             * The draft bit sits in bitField1 (0x40), not bitField0, so it ends up in
             * presenceBits2.
             */
            public final Builder setDraft(EventProto.Draft draft) {
                draft.getClass();
                this.draft = draft;
                bitField1 |= 0x40;
                return this;
            }

            /**
             * Calling this twice keeps only the second value; the bit was already set, so OR-ing
             * it again changes nothing.
             */
            public final Builder setText(EventProto.Text text) {
                text.getClass();
                this.text = text;
                bitField0 |= 4;
                return this;
            }

            /**
             * Bit 0x100 of bitField1; the build tests it just before it copies receipt.
             */
            public final Builder setReceipt(EventProto.Receipt receipt) {
                receipt.getClass();
                this.receipt = receipt;
                bitField1 |= 0x100;
                return this;
            }

            public final Builder setReply(EventProto.Reply reply) {
                reply.getClass();
                this.reply = reply;
                bitField0 |= 0x1000000;
                return this;
            }

            public final Builder setRecall(EventProto.Recall recall) {
                recall.getClass();
                this.recall = recall;
                bitField0 |= 0x400000;
                return this;
            }

            public final Builder setCustom(EventProto.Custom custom) {
                custom.getClass();
                this.custom = custom;
                bitField0 |= 0x100000;
                return this;
            }

            public final Builder setVideo(EventProto.Video video) {
                video.getClass();
                this.video = video;
                bitField0 |= 0x2000;
                return this;
            }

            /**
             * Bit 0x200 of bitField1, tested just before status is copied.
             */
            public final Builder setStatus(EventProto.Status status) {
                status.getClass();
                this.status = status;
                bitField1 |= 0x200;
                return this;
            }

            public final Builder setTip(EventProto.Tip tip) {
                tip.getClass();
                this.tip = tip;
                bitField0 |= 0x8000000;
                return this;
            }

            public final Builder setReaction(EventProto.Reaction reaction) {
                reaction.getClass();
                this.reaction = reaction;
                bitField0 |= 0x2000000;
                return this;
            }

            public final Builder setForward(EventProto.Forward forward) {
                forward.getClass();
                this.forward = forward;
                bitField0 |= 0x800000;
                return this;
            }

            /**
             * Delete and decline sit next to each other in bitField1: decline is 0x20000 and
             * delete is 0x40000.
             */
            public final Builder setFriendDelete(FriendProto.Delete friendDelete) {
                friendDelete.getClass();
                this.friendDelete = friendDelete;
                bitField1 |= 0x40000;
                return this;
            }

            public final Builder setFriendDecline(FriendProto.Decline friendDecline) {
                friendDecline.getClass();
                this.friendDecline = friendDecline;
                bitField1 |= 0x20000;
                return this;
            }

            public final Builder setFriendAccept(FriendProto.Accept friendAccept) {
                friendAccept.getClass();
                this.friendAccept = friendAccept;
                bitField1 |= 0x4000;
                return this;
            }

            /**
             * Request and accept are neighbours too: request is 0x2000 and accept is 0x4000 of
             * bitField1.
             */
            public final Builder setFriendRequest(FriendProto.Request friendRequest) {
                friendRequest.getClass();
                this.friendRequest = friendRequest;
                bitField1 |= 0x2000;
                return this;
            }

            /**
             * Login holds the lowest bit of bitField0 (1), which is also the only bit that sets
             * flags0 by plain assignment instead of OR in the build.
             */
            public final Builder setLogin(SessionProto.Login login) {
                login.getClass();
                this.login = login;
                bitField0 |= 1;
                return this;
            }

            /**
             * Logout takes bit 2; the build turns it into bit 2 of presenceBits1.
             */
            public final Builder setLogout(SessionProto.Logout logout) {
                logout.getClass();
                this.logout = logout;
                bitField0 |= 2;
                return this;
            }

            /**
             * Bit 0x80000 of bitField0 is the one tested just before kick is copied.
             */
            public final Builder setKick(SessionProto.Kick kick) {
                kick.getClass();
                this.kick = kick;
                bitField0 |= 0x80000;
                return this;
            }

            /**
             * Unlike the other setters, this one raises the bit before it stores the value.
             * Because the null check runs first, a null argument still leaves both untouched. Bit
             * 0x80 is the only bitField2 bit set by a setter shown here.
             */
            public final Builder setExtraBytes(ByteString extraBytes) {
                extraBytes.getClass();
                bitField2 |= 0x80;
                this.extraBytes = extraBytes;
                return this;
            }

            /**
             * Strict build: it delegates to buildPartialMessage and then asks the finished message
             * whether it is initialized. The exception is thrown after the message is built, so a
             * failing build still does all the copying work.
             */
            public final Payload buildMessage() {
                Payload result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            // Copies every field into the message and carries the presence bits over.
            public final Payload buildPartialMessage() {
                // A fresh message is made on every call, so repeated builds from one builder give
                // distinct Payload objects. Their sub-message slots, however, point at the same
                // objects the builder holds.
                Payload result = new Payload(this, (byte) 0);
                // The three presence words are read into locals once at the start, so the whole
                // translation below works from one consistent snapshot.
                int bits0 = bitField0;
                int bits1 = this.bitField1;
                int bits2 = this.bitField2;
                // flags2 starts at 1 and is cleared further down if bit 1 of bits2 is absent.
                // flags0 and flags1 do the same job with an if/else, so all three end up with the
                // same meaning.
                int flags2 = 1;
                int flags0;
                // Pattern for the rest of the method: test one bit of the snapshot, copy it into
                // the output mask, then copy the matching slot. A slot is copied even when its bit
                // is clear, and then the result holds the builder's default instance.
                if ((bits0 & 1) == 1) {
                    flags0 = 1;
                } else {
                    flags0 = 0;
                }
                result.login = login;
                if ((bits0 & 2) == 2) {
                    flags0 |= 2;
                }
                result.logout = logout;
                if ((bits0 & 4) == 4) {
                    flags0 |= 4;
                }
                result.text = text;
                if ((bits0 & 8) == 8) {
                    flags0 |= 8;
                }
                result.image = image;
                // The tests mix hex masks with decimal right-hand sides; both are the same power
                // of two, for example 0x10 == 16 and 0x1000 == 4096.
                if ((bits0 & 0x10) == 16) {
                    flags0 |= 0x10;
                }
                result.sticker = sticker;
                if ((bits0 & 0x20) == 32) {
                    flags0 |= 0x20;
                }
                result.link = link;
                if ((bits0 & 0x40) == 64) {
                    flags0 |= 0x40;
                }
                result.poll = poll;
                if ((bits0 & 0x80) == 128) {
                    flags0 |= 0x80;
                }
                result.call = call;
                if ((bits0 & 0x100) == 256) {
                    flags0 |= 0x100;
                }
                result.invite = invite;
                if ((bits0 & 0x200) == 512) {
                    flags0 |= 0x200;
                }
                result.transfer = transfer;
                if ((bits0 & 0x400) == 1024) {
                    flags0 |= 0x400;
                }
                result.announcement = announcement;
                if ((bits0 & 0x800) == 2048) {
                    flags0 |= 0x800;
                }
                result.conversationTop = conversationTop;
                if ((bits0 & 0x1000) == 4096) {
                    flags0 |= 0x1000;
                }
                result.voice = voice;
                if ((bits0 & 0x2000) == 8192) {
                    flags0 |= 0x2000;
                }
                result.video = video;
                if ((bits0 & 0x4000) == 16384) {
                    flags0 |= 0x4000;
                }
                result.location = location;
                if ((bits0 & 0x8000) == 32768) {
                    flags0 |= 0x8000;
                }
                result.file = file;
                if ((bits0 & 0x10000) == 65536) {
                    flags0 |= 0x10000;
                }
                result.contact = contact;
                if ((bits0 & 0x20000) == 131072) {
                    flags0 |= 0x20000;
                }
                result.badge = badge;
                if ((bits0 & 0x40000) == 262144) {
                    flags0 |= 0x40000;
                }
                result.ack = ack;
                if ((bits0 & 0x80000) == 524288) {
                    flags0 |= 0x80000;
                }
                result.kick = kick;
                if ((bits0 & 0x100000) == 1048576) {
                    flags0 |= 0x100000;
                }
                result.custom = custom;
                if ((bits0 & 0x200000) == 2097152) {
                    flags0 |= 0x200000;
                }
                result.card = card;
                // From here the mask is written first in each AND, which is only a style change:
                // 0x400000 & bits0 is the same as bits0 & 0x400000.
                if ((0x400000 & bits0) == 4194304) {
                    flags0 |= 0x400000;
                }
                result.recall = recall;
                if ((0x800000 & bits0) == 8388608) {
                    flags0 |= 0x800000;
                }
                result.forward = forward;
                if ((0x1000000 & bits0) == 16777216) {
                    flags0 |= 0x1000000;
                }
                result.reply = reply;
                if ((0x2000000 & bits0) == 33554432) {
                    flags0 |= 0x2000000;
                }
                result.reaction = reaction;
                if ((0x4000000 & bits0) == 67108864) {
                    flags0 |= 0x4000000;
                }
                result.mention = mention;
                if ((0x8000000 & bits0) == 134217728) {
                    flags0 |= 0x8000000;
                }
                result.tip = tip;
                if ((0x10000000 & bits0) == 268435456) {
                    flags0 |= 0x10000000;
                }
                result.groupCreate = groupCreate;
                if ((0x20000000 & bits0) == 536870912) {
                    flags0 |= 0x20000000;
                }
                result.groupDissolve = groupDissolve;
                if ((0x40000000 & bits0) == 1073741824) {
                    flags0 |= 0x40000000;
                }
                result.groupJoin = groupJoin;
                // 0x80000000 is Integer.MIN_VALUE in a Java int, so the equality test detects the
                // sign bit. For example, bits0 = 0x80000004 gives 0x80000004 & 0x80000000 =
                // 0x80000000 = MIN_VALUE, and the bit is kept.
                if ((bits0 & 0x80000000) == Integer.MIN_VALUE) {
                    flags0 |= 0x80000000;
                }
                result.conversationRead = conversationRead;
                // The second word starts a fresh accumulator in the same way as the first, so bit
                // 1 of bitField1 becomes bit 1 of presenceBits2 on its own.
                int flags1;
                if ((bits1 & 1) == 1) {
                    flags1 = 1;
                } else {
                    flags1 = 0;
                }
                result.conversationArchive = conversationArchive;
                if ((bits1 & 2) == 2) {
                    flags1 |= 2;
                }
                result.accountBind = accountBind;
                if ((bits1 & 4) == 4) {
                    flags1 |= 4;
                }
                result.accountUnbind = accountUnbind;
                if ((bits1 & 8) == 8) {
                    flags1 |= 8;
                }
                result.accountFreeze = accountFreeze;
                if ((bits1 & 0x10) == 16) {
                    flags1 |= 0x10;
                }
                result.accountPassword = accountPassword;
                if ((bits1 & 0x20) == 32) {
                    flags1 |= 0x20;
                }
                result.profile = profile;
                if ((bits1 & 0x40) == 64) {
                    flags1 |= 0x40;
                }
                result.draft = draft;
                if ((bits1 & 0x80) == 128) {
                    flags1 |= 0x80;
                }
                result.conversationMute = conversationMute;
                if ((bits1 & 0x100) == 256) {
                    flags1 |= 0x100;
                }
                result.receipt = receipt;
                if ((bits1 & 0x200) == 512) {
                    flags1 |= 0x200;
                }
                result.status = status;
                if ((bits1 & 0x400) == 1024) {
                    flags1 |= 0x400;
                }
                result.conversationPin = conversationPin;
                if ((bits1 & 0x800) == 2048) {
                    flags1 |= 0x800;
                }
                result.syncRange = syncRange;
                if ((bits1 & 0x1000) == 4096) {
                    flags1 |= 0x1000;
                }
                result.checkpoint = checkpoint;
                if ((bits1 & 0x2000) == 8192) {
                    flags1 |= 0x2000;
                }
                result.friendRequest = friendRequest;
                if ((bits1 & 0x4000) == 16384) {
                    flags1 |= 0x4000;
                }
                result.friendAccept = friendAccept;
                if ((bits1 & 0x8000) == 32768) {
                    flags1 |= 0x8000;
                }
                result.conversationClear = conversationClear;
                if ((bits1 & 0x10000) == 65536) {
                    flags1 |= 0x10000;
                }
                result.groupLeave = groupLeave;
                if ((bits1 & 0x20000) == 131072) {
                    flags1 |= 0x20000;
                }
                result.friendDecline = friendDecline;
                if ((bits1 & 0x40000) == 262144) {
                    flags1 |= 0x40000;
                }
                result.friendDelete = friendDelete;
                if ((bits1 & 0x80000) == 524288) {
                    flags1 |= 0x80000;
                }
                result.conversationCreate = conversationCreate;
                if ((bits1 & 0x100000) == 1048576) {
                    flags1 |= 0x100000;
                }
                result.conversationUpdate = conversationUpdate;
                if ((bits1 & 0x200000) == 2097152) {
                    flags1 |= 0x200000;
                }
                result.conversationRename = conversationRename;
                if ((0x400000 & bits1) == 4194304) {
                    flags1 |= 0x400000;
                }
                result.conversationAvatar = conversationAvatar;
                if ((0x800000 & bits1) == 8388608) {
                    flags1 |= 0x800000;
                }
                result.conversationMemberAdd = conversationMemberAdd;
                if ((0x1000000 & bits1) == 16777216) {
                    flags1 |= 0x1000000;
                }
                result.conversationMemberRemove = conversationMemberRemove;
                if ((0x2000000 & bits1) == 33554432) {
                    flags1 |= 0x2000000;
                }
                result.conversationOwner = conversationOwner;
                if ((0x4000000 & bits1) == 67108864) {
                    flags1 |= 0x4000000;
                }
                result.conversationAdmin = conversationAdmin;
                if ((0x8000000 & bits1) == 134217728) {
                    flags1 |= 0x8000000;
                }
                result.conversationNotice = conversationNotice;
                if ((0x10000000 & bits1) == 268435456) {
                    flags1 |= 0x10000000;
                }
                result.conversationSilence = conversationSilence;
                if ((0x20000000 & bits1) == 536870912) {
                    flags1 |= 0x20000000;
                }
                result.conversationExtra = conversationExtra;
                if ((0x40000000 & bits1) == 1073741824) {
                    flags1 |= 0x40000000;
                }
                result.conversationTransfer = conversationTransfer;
                // Sign-bit case for the second word, the same check as the one used for bits0.
                if ((bits1 & 0x80000000) == Integer.MIN_VALUE) {
                    flags1 |= 0x80000000;
                }
                result.conversationDisband = conversationDisband;
                // This inverts the usual form: flags2 already holds 1, so it only needs clearing
                // when bit 1 is missing. For example, bits2 = 0x80 clears flags2 to 0, and the
                // later 0x80 test gives a final value of 0x80.
                if ((bits2 & 1) != 1) {
                    flags2 = 0;
                }
                result.conversationSync = conversationSync;
                if ((bits2 & 2) == 2) {
                    flags2 |= 2;
                }
                result.accountToken = accountToken;
                if ((bits2 & 4) == 4) {
                    flags2 |= 4;
                }
                result.accountDevice = accountDevice;
                if ((bits2 & 8) == 8) {
                    flags2 |= 8;
                }
                result.accountStatus = accountStatus;
                if ((bits2 & 0x10) == 16) {
                    flags2 |= 0x10;
                }
                result.accountSetting = accountSetting;
                if ((bits2 & 0x20) == 32) {
                    flags2 |= 0x20;
                }
                result.accountLimit = accountLimit;
                if ((bits2 & 0x40) == 64) {
                    flags2 |= 0x40;
                }
                result.accountExtra = accountExtra;
                // The last bit of the third word is folded in with a conditional expression
                // instead of an if block; the result is the same. For example, flags2 = 2 and
                // bits2 = 0x82 give 0x82.
                int finalFlags2 = (bits2 & 0x80) == 128 ? flags2 | 0x80 : flags2;
                result.extraBytes = extraBytes;
                // Presence masks are written last, after every slot has been copied. Worked case:
                // setText and setVoice give bitField0 = 4 | 0x1000 = 0x1004, so presenceBits1
                // becomes 0x1004 and presenceBits2 and presenceBits3 stay 0.
                result.presenceBits1 = flags0;
                result.presenceBits2 = flags1;
                result.presenceBits3 = finalFlags2;
                return result;
            }

            /**
             * The generic MessageLite entry point goes through the strict path, so callers of
             * build() get the initialization check.
             */
            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            /**
             * Skips the initialization check, for callers that want whatever has been set so far.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            /**
             * Returns the result of resetBuilder, which is what clear() callers use to empty this
             * builder before filling it again.
             */
            @Override
            public final GeneratedMessageLite.Builder clear() {
                return resetBuilder();
            }

            /**
             * Delegates to cloneBuilder; how deep the copy of the sub-message slots goes depends
             * on that method.
             */
            @Override
            public final GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            /**
             * Gives the shared Payload default instance, the same object every time.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            /**
             * Always reports true, so the builder never blocks a build on its own account.
             * buildMessage asks the built Payload rather than the builder.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads fields from the wire stream into this builder through parseMessageFields. The
             * IOException from the stream is passed up unchanged.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                return parseMessageFields(stream, lite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite lite) {
                // The cast means any message that is not a Payload fails with ClassCastException
                // before any merge begins; a Payload's fields are merged through mergeRequest.
                return mergeRequest((Payload) lite);
            }
        }
    }

    /**
     * Shared marker type that both Payload and its Builder implement, so code typed against it
     * accepts either a built message or one still being filled.
     */
    public interface ChatProtoOrBuilder extends MessageLiteOrBuilder {
    }
}
