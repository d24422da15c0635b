/*
 * Holds one feed post, optionally wrapping the post it reposts, with counters and permission
 * flags, and defines how two posts compare. Identity is the pair of author index and author
 * number, which postId, isTheSame and hashCode use. equals also checks metadata and content, so a
 * changed count or text makes two copies of one post unequal.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

/**
 * dto for lenta post with auxiliary methods
 */
data class LentaPostDto(
    val uniqueCachedId: Long = -1,
    val entryType: EntryType,
    val authorPostIndex: Long,
    val authorMsisdn: String,
    val authorName: String?,
    val authorAvatarUri: String?,
    val authorDate: Long,
    val originalPost: LentaPostDto? = null,
    val bodyText: String? = null,
    val mediaList: List<LentaContent>? = null,

    val visibility: Boolean = true,
    val commentsCount: Long = 0,
    val repostsCount: Long = 0,
    val likesCount: Long = 0,
    val viewCount: Int = 0,
    val viewStatus: LentaUiPostViewStatus = LentaUiPostViewStatus.NOT_VIEWED,
    val isLiked: Boolean = false,

    val isMyPost: Boolean = false,
    val repostAllowed: Boolean = true,
    val reportAllowed: Boolean = true,


    val commentedPostUserId: String? = null,
    val commentedPostIndex: Long? = null,
    val repliedCommentUserId: String? = null,
    val repliedCommentIndex: Long? = null

) {

    /**
     * Built once per instance on first read; every constructor field is a val, so the cached id
     * keeps matching authorPostIndex and authorMsisdn.
     */
    val postId by lazy {
        LentaPostId(
            index = authorPostIndex,
            userId = authorMsisdn
        )
    }

    /**
     * Null when no post is wrapped; otherwise the wrapped post's own id, not this post's.
     */
    val originalPostId: LentaPostId? by lazy {
        originalPost?.postId
    }

    /**
     * True only when all three hold: text null or empty, media null or empty, and visibility
     * false; an invisible post with text "hi" is not deleted.
     */
    val isDeletedPost by lazy {
        bodyText.isNullOrEmpty() && mediaList.isNullOrEmpty() && !visibility
    }

    /**
     * uniqueCachedId, viewStatus and the four comment/reply fields are not compared, so instances
     * differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LentaPostDto) return false
        return metaDataEquals(other) && contentEquals(other)
    }

    /**
     * Equal posts always share this hash, since equals requires both fields to match.
     */
    override fun hashCode(): Int {
        return 31 * authorPostIndex.hashCode() + authorMsisdn.hashCode()
    }

    /**
     * Identity-only check: two versions of one post with different text or counts still match.
     */
    fun isTheSame(other: LentaPostDto): Boolean {
        return authorPostIndex == other.authorPostIndex && authorMsisdn == other.authorMsisdn
    }

    /**
     * Only each list's first media item is compared, so [a, b] and [a, c] match; a null list and
     * an empty one both give null and match.
     */
    fun contentEquals(other: LentaPostDto): Boolean {
        return bodyText == other.bodyText &&
                flatCompare(originalPost, other.originalPost) &&
                mediaList?.firstOrNull() == other.mediaList?.firstOrNull()
    }

    fun metaDataEquals(other: LentaPostDto): Boolean {
        return authorPostIndex == other.authorPostIndex &&
                authorMsisdn == other.authorMsisdn &&
                entryType == other.entryType &&
                authorName == other.authorName &&
                authorAvatarUri == other.authorAvatarUri &&
                authorDate == other.authorDate &&
                visibility == other.visibility &&
                commentsCount == other.commentsCount &&
                repostsCount == other.repostsCount &&
                likesCount == other.likesCount &&
                isLiked == other.isLiked &&
                isMyPost == other.isMyPost &&
                reportAllowed == other.reportAllowed &&
                repostAllowed == other.repostAllowed &&
                viewCount == other.viewCount
    }

    /**
     * Goes one level deep: the wrapped posts' own originalPost fields are not visited.
     */
    private fun flatCompare(first: LentaPostDto?, other: LentaPostDto?): Boolean {
        if (first == null && other == null) return true
        if (first == null || other == null) return false
        return first.authorPostIndex == other.authorPostIndex &&
                first.entryType == other.entryType &&
                first.authorMsisdn == other.authorMsisdn &&
                first.authorName == other.authorName &&
                first.authorAvatarUri == other.authorAvatarUri &&
                first.authorDate == other.authorDate &&
                first.bodyText == other.bodyText &&
                first.visibility == other.visibility &&
                first.commentsCount == other.commentsCount &&
                first.repostsCount == other.repostsCount &&
                first.likesCount == other.likesCount &&
                first.isLiked == other.isLiked &&
                first.isMyPost == other.isMyPost &&
                first.reportAllowed == other.reportAllowed &&
                first.viewCount == other.viewCount &&
                first.mediaList?.firstOrNull() == other.mediaList?.firstOrNull()
    }

}
