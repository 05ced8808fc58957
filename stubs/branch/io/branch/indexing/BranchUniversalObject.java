// Stand-in for Branch's BranchUniversalObject: short links are built locally on the backend stand-in's base.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Objects;

public class BranchUniversalObject {
    private static final String LINK_BASE = "http://localhost:18080/link/";
    private String title, description, imageUrl;
    private CONTENT_INDEX_MODE indexMode;
    private ContentMetadata metadata = new ContentMetadata();

    public enum CONTENT_INDEX_MODE { PUBLIC }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
        this.indexMode = indexMode;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    // The link's path is a short id of the content and its metadata, as a short link carries no query.
    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 Branch.BranchLinkCreateListener callback) {
        // The link is built at once from a local base and a hash of the fields, with
        // linkProperties ignored and a null error, where Branch requests the short link from its
        // service.
        Uri.Builder link = Uri.parse(LINK_BASE).buildUpon().appendPath(Integer.toHexString(
                Objects.hash(title, description, imageUrl, String.valueOf(indexMode), metadata.getCustomMetadata())));
        callback.onLinkCreate(link.build().toString(), null);
    }
}
