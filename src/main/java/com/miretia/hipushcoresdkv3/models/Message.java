/*
 * Holds one push message and converts it between three forms: a server JSON object, a broadcast
 * Intent whose extras are all strings, and ContentValues keyed by capitalized column names. Each
 * parsing path is reached only through its matching constructor, and toContentValue is the reverse
 * step for storage. Push time is kept as a Date inside the object but as Unix seconds outside it,
 * so each conversion multiplies or divides by 1000.
 */
package com.miretia.hipushcoresdkv3.models;

import android.content.ContentValues;
import android.content.Intent;

import java.util.Date;

import org.json.JSONObject;

public class Message {

    private static final String TAG = "Message Model";

    // Server response fields map
    private long messageId;
    /**
     * Set only from JSON; the Intent path leaves it at 0.
     */
    private long registerId;
    private String title;
    private String content;
    private String messageTypeCode;
    private String categoryCode;
    private String imageUrl;
    private String webUrl;
    /**
     * Held as a Date; toContentValue writes it out as whole seconds.
     */
    private Date pushTime;
    private String page2Title;
    private String page3Title;
    private String page3Content;

    /**
     * Constructor
     */
    public Message() {}

    /**
     * Constructor
     * @param jObject JSON object from server.
     */
    public Message(JSONObject jObject) {
        this.fromServerJson(jObject);
    }

    /**
     * Constructor
     * @param intent Intent of Broadcast
     */
    public Message(Intent intent) {
        this.fromServerIntent(intent);
    }

    /**
     * The implementation of parsing server data
     * @param jObject JSON object from server.
     */
    private void fromServerJson(JSONObject jObject) {
        // The org.json opt getters do not throw on absent keys: a missing number gives 0 and a
        // missing text field gives an empty string.
        this.setMessageId(jObject.optLong("messageId"));
        this.setRegisterId(jObject.optLong("registerId"));
        this.setTitle(jObject.optString("title"));
        this.setContent(jObject.optString("content"));
        this.setMessageTypeCode(jObject.optString("messageTypeCode"));
        this.setCategoryCode(jObject.optString("categoryCode"));
        this.setImageUrl(jObject.optString("imageUrl"));
        this.setWebUrl(jObject.optString("webUrl"));
        // The server sends seconds and Date takes milliseconds, so 60 becomes 60000; a missing
        // pushTime gives Date(0).
        this.setPushTime(new Date(jObject.optLong("pushTime") * 1000L));
        this.setPage2Title(jObject.optString("page2Title"));
        this.setPage3Title(jObject.optString("page3Title"));
        this.setPage3Content(jObject.optString("page3Content"));
    }

    /**
     * The implementation of parsing server Intent
     * @param intent Server information
     */
    private void fromServerIntent(Intent intent) {
        // Intent keys are capitalized, unlike the JSON keys. Long.parseLong throws
        // NumberFormatException for a null or non-numeric extra, which ends the block early, so
        // fields after the failing line keep their prior values.
        try {
            // A missing or bad MessageId stops parsing here, before any other field is set.
            this.setMessageId(Long.parseLong(intent.getStringExtra("MessageId")));
            this.setTitle(intent.getStringExtra("Title"));
            this.setContent(intent.getStringExtra("Content"));
            this.setMessageTypeCode(intent.getStringExtra("MessageTypeCode"));
            this.setCategoryCode(intent.getStringExtra("CategoryCode"));
            this.setImageUrl(intent.getStringExtra("ImageUrl"));
            this.setWebUrl(intent.getStringExtra("WebUrl"));
            // PushTime is parsed after the title, content, codes and URLs, so a bad PushTime
            // leaves those set but skips pushTime and the page fields.
            long unixTime = Long.parseLong(intent.getStringExtra("PushTime"));
            // Zero is taken as "no time given" and replaced by the current time; otherwise seconds
            // are scaled to milliseconds, so 5 becomes 5000.
            if (unixTime != 0) {
                this.setPushTime(new Date(unixTime * 1000L));
            } else {
                this.setPushTime(new Date());
            }
            this.setPage2Title(intent.getStringExtra("Page2Title"));
            this.setPage3Title(intent.getStringExtra("Page3Title"));
            this.setPage3Content(intent.getStringExtra("Page3Content"));
        } catch (NumberFormatException e) {
            // A messageId of 0 marks that parsing failed, whichever field caused it.
            this.setMessageId(0);
            e.printStackTrace();
        }
    }

    /**
     * @return Value of ContentValues
     */
    public ContentValues toContentValue() {
        // Keys use the same capitalized names as the Intent extras read by fromServerIntent.
        ContentValues values = new ContentValues();
        values.put("MessageId", this.getMessageId());
        values.put("RegisterId", this.getRegisterId());
        values.put("Title", this.getTitle());
        values.put("Content", this.getContent());
        values.put("MessageTypeCode", this.getMessageTypeCode());
        values.put("CategoryCode", this.getCategoryCode());
        values.put("ImageUrl", this.getImageUrl());
        values.put("WebUrl", this.getWebUrl());
        // Stored as whole seconds; integer division drops the milliseconds, so 1999 ms becomes 1.
        values.put("PushTime", toUnixTime(this.getPushTime()));
        values.put("Page2Title", this.getPage2Title());
        values.put("Page3Title", this.getPage3Title());
        values.put("Page3Content", this.getPage3Content());

        return values;
    }

    /**
     * This is the inverse of the seconds-to-milliseconds scaling in the parsers. A null date maps
     * to 0, the same value fromServerIntent reads as no time given.
     */
    private long toUnixTime(Date date) {
        if ( date != null ) {
            return date.getTime() / 1000L;
        } else {
            return 0;
        }
    }

    /**
     *
     * Getters and setters
     *
     */

    /**
     * @return Message ID
     */
    public long getMessageId() {
        return this.messageId;
    }

    /**
     * @param msgId Message ID
     */
    public void setMessageId(long msgId) {
        this.messageId = msgId;
    }

    /**
     * @return Register ID
     */
    public long getRegisterId() {
        return this.registerId;
    }

    /**
     * @param id Register ID
     */
    public void setRegisterId(long id) {
        this.registerId = id;
    }

    /**
     * @return Title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * @param title Title content
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return Content
     */
    public String getContent() {
        return this.content;
    }

    /**
     * @param content Content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @return Message type code
     */
    public String getMessageTypeCode() {
        return this.messageTypeCode;
    }

    /**
     * @param code Message type code
     */
    public void setMessageTypeCode(String code) {
        this.messageTypeCode = code;
    }

    /**
     * @return Category code
     */
    public String getCategoryCode() {
        return this.categoryCode;
    }

    /**
     * @param code Category code
     */
    public void setCategoryCode(String code) {
        this.categoryCode = code;
    }

    /**
     * @return Image url
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * @param url Image url
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    /**
     * @return Web url
     */
    public String getWebUrl() {
        return this.webUrl;
    }

    /**
     * @param url web url
     */
    public void setWebUrl(String url) {
        this.webUrl = url;
    }

    /**
     * @return Push time
     */
    public Date getPushTime() {
        return pushTime;
    }

    /**
     * @param pushTime Push time
     */
    public void setPushTime(Date pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * @return Page2 title
     */
    public String getPage2Title() {
        return this.page2Title;
    }

    /**
     * @param page2title Page2 title
     */
    public void setPage2Title(String page2title) {
        this.page2Title = page2title;
    }

    /**
     * @return Page3 title
     */
    public String getPage3Title() {
        return this.page3Title;
    }

    /**
     * @param page3title Page3 title
     */
    public void setPage3Title(String page3title) {
        this.page3Title = page3title;
    }

    /**
     * @return Page3 content
     */
    public String getPage3Content() {
        return this.page3Content;
    }

    /**
     * @param page3content Page3 content
     */
    public void setPage3Content(String page3content) {
        this.page3Content = page3content;
    }

}
