/*
 * Plain data holder for one product entry: the text and image URL for its card, video and category
 * identifiers, the video URL and quiz counts, each with a setter and, for most fields, a getter.
 */
package app.account;

public class ProductItem {
    private String title;
    private String pageText;
    private String imageUrl;
    /**
     * Numeric fields stay 0 until set, so a 0 id cannot be told apart from one that was never
     * assigned.
     */
    private int videoId;
    private int videoCatId;
    private int parentId;
    private int correctAnswerCount;
    private String videoUrl;
    /**
     * Boxed Boolean, so it is null rather than false until setActive is called.
     */
    private Boolean active;
    private int questionCount;

    public int getQuestionCount() {
        return questionCount;
    }

    public int getParentId() {
        return parentId;
    }

    public int getCorrectAnswerCount() {
        return correctAnswerCount;
    }

    public int getVideoCatId() {
        return videoCatId;
    }

    public int getVideoId() {
        return videoId;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageText() {
        return pageText;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setCorrectAnswerCount(int correctAnswerCount) {
        this.correctAnswerCount = correctAnswerCount;
    }

    public void setVideoCatId(int videoCatId) {
        this.videoCatId = videoCatId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
