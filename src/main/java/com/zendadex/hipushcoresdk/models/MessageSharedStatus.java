package com.zendadex.hipushcoresdk.models;

/**
 * A share of a message to one community type that the server has not confirmed yet. The date is
 * in unix seconds; the list is sent as JSON to UpdateUnfinishedSharedStatus.
 */
public class MessageSharedStatus {

    private long messageId;
    private long registerId;
    private int communityType;
    private long sharedDate;

    public long getMessageId() {
        return this.messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

    public int getCommunityType() {
        return this.communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public void setSharedDate(long sharedDate) {
        this.sharedDate = sharedDate;
    }
}
