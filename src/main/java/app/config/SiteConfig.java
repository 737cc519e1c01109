/*
 * Carries the site configuration decoded from JSON, with each field mapped to a short Gson key,
 * and passes it between components as a Parcelable. writeToParcel writes twenty values in a fixed
 * order, and CREATOR reads them back in that same order into the full constructor. Any field that
 * is added, removed or reordered must be changed in both places. The footer and each list are
 * preceded by an int marker, 0 for null, and lists also carry an element count. The menu-link
 * getters stamp each link with a LinkSource as they return the list, and the masked constructor
 * lets the no-argument constructor start with every field null.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.categories.GameCategoryDictionary;
import com.calbeza.component.components.currency_formatter.CurrencyFormatDictionary;
import com.calbeza.component.components.members.MembersConfigurationDictionary;
import com.calbeza.component.components.net_position.NetPositionHeader;
import com.calbeza.component.components.session_header.RegulatoryHeader;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.feeds.ExternalRulesDictionary;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.feeds.Search;
import com.google.gson.annotations.SerializedName;

import app.ui.adapter.TopicDictionary;
import footer.NativeFooter;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SiteConfig extends FeedDataBase implements Parcelable {
    /**
     * Gson fills each field from the JSON key in its annotation. The keys are short codes, so the
     * key, not the field name, must match the feed.
     */
    @SerializedName(value = "ID")
    private String id;
    @SerializedName(value = "H")
    private String hash;
    @SerializedName(value = "IP")
    private String itunesPath;
    @SerializedName(value = "NF")
    private NativeFooter nativeFooter;
    @SerializedName(value = "IL")
    private String imageLocation;
    @SerializedName(value = "GC")
    private List<GameCategoryDictionary> gameCategoryDictionaryElements;
    @SerializedName(value = "HL")
    private List<HelpLinksDictionary> helpLinksDictionaryElements;
    /**
     * The three MenuLink lists are public, so code that reads these fields directly gets links
     * without the LinkSource that the getters set.
     */
    @SerializedName(value = "ML")
    public List<MenuLink> menuLinksDictionaryElements;
    @SerializedName(value = "MRL")
    public List<MenuLink> menuRegulatoryLinksDictionaryElements;
    /**
     * Unlike the other two MenuLink lists, this one gets no LinkSource stamp anywhere in this
     * class, but it is still parceled with the others.
     */
    @SerializedName(value = "PML")
    public List<MenuLink> positionedMenuLinksDictionaryElements;
    @SerializedName(value = "MLG")
    private List<MenuGroup> menuLinksGroupDictionaryElements;
    /**
     * Held with a wildcard type so that a list of any ExternalRulesDictionary subtype can be
     * stored. The getter casts it back to the plain element type.
     */
    @SerializedName(value = "EL")
    private List<? extends ExternalRulesDictionary> externalRulesDictionaryElements;
    @SerializedName(value = "T")
    private List<TopicDictionary> topicDictionaryElements;
    @SerializedName(value = "PU")
    private String promotionRootURL;
    @SerializedName(value = "RG")
    private String responsibleGamblingURL;
    /**
     * Parceled with writeValue, like the three objects declared after it, so Parcel itself records
     * null and the value's type.
     */
    @SerializedName(value = "CF")
    private CurrencyFormatDictionary currencyFormatDictionary;
    @SerializedName(value = "NPH")
    private NetPositionHeader netPositionHeader;
    @SerializedName(value = "S")
    private Search search;
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A single mismatch shifts
     * every later read onto the wrong bytes.
     */
    public static final Parcelable.Creator<SiteConfig> CREATOR = new Parcelable.Creator<SiteConfig>() {
        @Override
        public final SiteConfig createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String hash = parcel.readString();
            String itunesPath = parcel.readString();
            // An int marker of 0 means the footer was null when written. Any other value means
            // NativeFooter's own parcel data follows.
            NativeFooter nativeFooter = (NativeFooter) (parcel.readInt() == 0 ? null
                    : NativeFooter.CREATOR.createFromParcel(parcel));
            String imageLocation = parcel.readString();
            ArrayList gameCategoryDictionaryElements;
            // Each list is read as a marker, then a count, then that many elements. A 0 marker
            // restores null, while a count of 0 yields an empty ArrayList, so null and empty lists
            // stay distinct after the round trip.
            if (parcel.readInt() == 0) {
                gameCategoryDictionaryElements = null;
            } else {
                // The count sets both the initial capacity and the loop bound.
                int size = parcel.readInt();
                gameCategoryDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // readValue returns whatever type the writer's writeValue tagged, resolving it
                    // with this class's loader, and the result is added unchecked to the raw list.
                    gameCategoryDictionaryElements.add(parcel.readValue(SiteConfig.class.getClassLoader()));
                }
            }
            ArrayList helpLinksDictionaryElements;
            if (parcel.readInt() == 0) {
                helpLinksDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                helpLinksDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    helpLinksDictionaryElements.add(parcel.readValue(SiteConfig.class.getClassLoader()));
                }
            }
            ArrayList<MenuLink> menuLinksDictionaryElements;
            if (parcel.readInt() == 0) {
                menuLinksDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                menuLinksDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // MenuLink elements carry no per-element type tag or null marker. They are
                    // rebuilt straight through MenuLink.CREATOR and must match
                    // MenuLink.writeToParcel.
                    menuLinksDictionaryElements.add(MenuLink.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<MenuLink> menuRegulatoryLinksDictionaryElements;
            if (parcel.readInt() == 0) {
                menuRegulatoryLinksDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                menuRegulatoryLinksDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    menuRegulatoryLinksDictionaryElements.add(MenuLink.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<MenuLink> positionedMenuLinksDictionaryElements;
            if (parcel.readInt() == 0) {
                positionedMenuLinksDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                positionedMenuLinksDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    positionedMenuLinksDictionaryElements.add(MenuLink.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<MenuGroup> menuLinksGroupDictionaryElements;
            if (parcel.readInt() == 0) {
                menuLinksGroupDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                menuLinksGroupDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // Group elements are read the same way, through MenuGroup.CREATOR, with no
                    // per-element tag.
                    menuLinksGroupDictionaryElements.add(MenuGroup.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList externalRulesDictionaryElements;
            if (parcel.readInt() == 0) {
                externalRulesDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                externalRulesDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // External rules use tagged values, like the category and help lists, matching
                    // the writeValue loop in writeToParcel.
                    externalRulesDictionaryElements.add(parcel.readValue(SiteConfig.class.getClassLoader()));
                }
            }
            ArrayList<TopicDictionary> topicDictionaryElements;
            if (parcel.readInt() == 0) {
                topicDictionaryElements = null;
            } else {
                int size = parcel.readInt();
                topicDictionaryElements = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // Topic entries use TopicDictionary.CREATOR directly, matching the direct
                    // writeToParcel calls on the writing side.
                    topicDictionaryElements.add(TopicDictionary.CREATOR.createFromParcel(parcel));
                }
            }
            String promotionRootURL = parcel.readString();
            String responsibleGamblingURL = parcel.readString();
            // The next four objects were written with writeValue, which carries its own type tag
            // and null handling, so no separate marker precedes them. Each cast throws
            // ClassCastException if the parcel holds another type at that position.
            CurrencyFormatDictionary currencyFormatDictionary = (CurrencyFormatDictionary) parcel
                    .readValue(SiteConfig.class.getClassLoader());
            // The members configuration is read between the currency format and the net position
            // header, even though its field is declared further down the class. The writer uses
            // the same slot.
            MembersConfigurationDictionary membersConfigurationDictionary = (MembersConfigurationDictionary) parcel
                    .readValue(SiteConfig.class.getClassLoader());
            NetPositionHeader netPositionHeader = (NetPositionHeader) parcel
                    .readValue(SiteConfig.class.getClassLoader());
            Search search = (Search) parcel.readValue(SiteConfig.class.getClassLoader());
            ArrayList regulatoryHeaderList;
            // The regulatory header list is the last item in the parcel and is read like the other
            // tagged lists.
            if (parcel.readInt() == 0) {
                regulatoryHeaderList = null;
            } else {
                int size = parcel.readInt();
                regulatoryHeaderList = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    regulatoryHeaderList.add(parcel.readValue(SiteConfig.class.getClassLoader()));
                }
            }
            // Passes the twenty values to the full constructor in parameter order. The mask
            // constructor is not involved, so values arrive exactly as read, nulls included.
            return new SiteConfig(id, hash, itunesPath, nativeFooter, imageLocation,
                    gameCategoryDictionaryElements, helpLinksDictionaryElements, menuLinksDictionaryElements,
                    menuRegulatoryLinksDictionaryElements, positionedMenuLinksDictionaryElements,
                    menuLinksGroupDictionaryElements, externalRulesDictionaryElements, topicDictionaryElements,
                    promotionRootURL, responsibleGamblingURL, currencyFormatDictionary,
                    membersConfigurationDictionary, netPositionHeader, search, regulatoryHeaderList);
        }

        @Override
        public final SiteConfig[] newArray(int size) {
            return new SiteConfig[size];
        }
    };

    public SiteConfig(String id, String hash, String itunesPath, NativeFooter nativeFooter, String imageLocation,
            List<GameCategoryDictionary> gameCategoryDictionaryElements,
            List<HelpLinksDictionary> helpLinksDictionaryElements, List<MenuLink> menuLinksDictionaryElements,
            List<MenuLink> menuRegulatoryLinksDictionaryElements, List<MenuLink> positionedMenuLinksDictionaryElements,
            List<MenuGroup> menuLinksGroupDictionaryElements,
            List<? extends ExternalRulesDictionary> externalRulesDictionaryElements,
            List<TopicDictionary> topicDictionaryElements, String promotionRootURL, String responsibleGamblingURL,
            CurrencyFormatDictionary currencyFormatDictionary,
            MembersConfigurationDictionary membersConfigurationDictionary, NetPositionHeader netPositionHeader,
            Search search, List<RegulatoryHeader> regulatoryHeaderList) {
        // The superclass is built before any field here is assigned, and its arguments are fixed,
        // so nothing passed to this constructor reaches FeedDataBase.
        super(null, null, 3, null);
        // Each argument is stored as given, with no copy and no null check. Lists stay shared with
        // the caller, and later changes to them show through.
        this.id = id;
        this.hash = hash;
        this.itunesPath = itunesPath;
        this.nativeFooter = nativeFooter;
        this.imageLocation = imageLocation;
        this.gameCategoryDictionaryElements = gameCategoryDictionaryElements;
        this.helpLinksDictionaryElements = helpLinksDictionaryElements;
        this.menuLinksDictionaryElements = menuLinksDictionaryElements;
        this.menuRegulatoryLinksDictionaryElements = menuRegulatoryLinksDictionaryElements;
        this.positionedMenuLinksDictionaryElements = positionedMenuLinksDictionaryElements;
        this.menuLinksGroupDictionaryElements = menuLinksGroupDictionaryElements;
        this.externalRulesDictionaryElements = externalRulesDictionaryElements;
        this.topicDictionaryElements = topicDictionaryElements;
        this.promotionRootURL = promotionRootURL;
        this.responsibleGamblingURL = responsibleGamblingURL;
        this.currencyFormatDictionary = currencyFormatDictionary;
        this.membersConfigurationDictionary = membersConfigurationDictionary;
        this.netPositionHeader = netPositionHeader;
        this.search = search;
        this.regulatoryHeaderList = regulatoryHeaderList;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    /**
     * Returns the value of the 'ID' element.
     */
    public final String getId() {
        return id;
    }

    /**
     * Sets the value of the 'ID' element.
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the value of the 'H' element.
     */
    public final String getHash() {
        return hash;
    }

    /**
     * Sets the value of the 'H' element.
     */
    public final void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Returns the value of the 'NF' element.
     */
    public NativeFooter getNativeFooter() {
        return nativeFooter;
    }

    /**
     * Sets the value of the 'NF' element.
     */
    public void setNativeFooter(NativeFooter nativeFooter) {
        this.nativeFooter = nativeFooter;
    }

    /**
     * Returns the value of the 'IL' element.
     */
    public final String getImageLocation() {
        return imageLocation;
    }

    /**
     * Sets the value of the 'IL' element.
     */
    public final void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    /**
     * Returns the value of the 'GC' element.
     */
    public final List<GameCategoryDictionary> getGameCategoryDictionaryElements() {
        // Returns the stored list itself, so changes made through it affect what writeToParcel
        // later writes.
        return gameCategoryDictionaryElements;
    }

    /**
     * Sets the value of the 'GC' element.
     */
    public final void setGameCategoryDictionaryElements(List<GameCategoryDictionary> gameCategoryDictionaryElements) {
        this.gameCategoryDictionaryElements = gameCategoryDictionaryElements;
    }

    /**
     * Returns the value of the 'HL' element.
     */
    public final List<HelpLinksDictionary> getHelpLinksDictionaryElements() {
        return helpLinksDictionaryElements;
    }

    /**
     * Sets the value of the 'HL' element.
     */
    public final void setHelpLinksDictionaryElements(List<HelpLinksDictionary> helpLinksDictionaryElements) {
        this.helpLinksDictionaryElements = helpLinksDictionaryElements;
    }

    /**
     * Returns the value of the 'ML' element, with each link marked as a members link.
     */
    public final List<MenuLink> getMenuLinksDictionaryElements() {
        List<MenuLink> menuLinksDictionaryElements = this.menuLinksDictionaryElements;
        if (menuLinksDictionaryElements != null) {
            // Stamps every link with LINK_SOURCE_MEMBERS_LINKS on each call, changing the stored
            // MenuLink objects in place. A link held in both menu lists keeps the source of
            // whichever getter ran last.
            menuLinksDictionaryElements.forEach(SiteConfig::markMenuLink);
        }
        // Returns the stored list itself, so the caller sees the stamped objects. A null list is
        // returned as null with no stamping.
        return this.menuLinksDictionaryElements;
    }

    /**
     * Returns the value of the 'MRL' element, with each link marked as a members regulatory link.
     */
    public final List<MenuLink> getMenuRegulatoryLinksDictionaryElements() {
        List<MenuLink> menuRegulatoryLinksDictionaryElements = this.menuRegulatoryLinksDictionaryElements;
        if (menuRegulatoryLinksDictionaryElements != null) {
            // Same in-place stamping as the members list, here with
            // LINK_SOURCE_MEMBERS_REGULATORY_LINKS.
            menuRegulatoryLinksDictionaryElements.forEach(SiteConfig::markRegulatoryLink);
        }
        return this.menuRegulatoryLinksDictionaryElements;
    }

    /**
     * Returns the value of the 'MLG' element.
     */
    public final List<MenuGroup> getMenuLinksGroupDictionaryElements() {
        return menuLinksGroupDictionaryElements;
    }

    /**
     * Sets the value of the 'MLG' element.
     */
    public final void setMenuLinksGroupDictionaryElements(List<MenuGroup> menuLinksGroupDictionaryElements) {
        this.menuLinksGroupDictionaryElements = menuLinksGroupDictionaryElements;
    }

    /**
     * Returns the value of the 'EL' element.
     */
    public final List<ExternalRulesDictionary> getExternalRulesDictionaryElements() {
        // The cast is unchecked: the returned list is the same object stored in the field, viewed
        // with the wider element type.
        return (List<ExternalRulesDictionary>) externalRulesDictionaryElements;
    }

    /**
     * Sets the value of the 'EL' element.
     */
    public final void setExternalRulesDictionaryElements(
            List<? extends ExternalRulesDictionary> externalRulesDictionaryElements) {
        this.externalRulesDictionaryElements = externalRulesDictionaryElements;
    }

    /**
     * Returns the value of the 'T' element.
     */
    public final List<TopicDictionary> getTopicDictionaryElements() {
        return topicDictionaryElements;
    }

    /**
     * Sets the value of the 'T' element.
     */
    public final void setTopicDictionaryElements(List<TopicDictionary> topicDictionaryElements) {
        this.topicDictionaryElements = topicDictionaryElements;
    }

    /**
     * Returns the value of the 'PU' element.
     */
    public final String getPromotionRootURL() {
        return promotionRootURL;
    }

    /**
     * Sets the value of the 'PU' element.
     */
    public final void setPromotionRootURL(String promotionRootURL) {
        this.promotionRootURL = promotionRootURL;
    }

    /**
     * Returns the value of the 'RG' element.
     */
    public final String getResponsibleGamblingURL() {
        return responsibleGamblingURL;
    }

    /**
     * Sets the value of the 'RG' element.
     */
    public final void setResponsibleGamblingURL(String responsibleGamblingURL) {
        this.responsibleGamblingURL = responsibleGamblingURL;
    }

    /**
     * Returns the value of the 'CF' element.
     */
    public CurrencyFormatDictionary getCurrencyFormatDictionary() {
        return currencyFormatDictionary;
    }

    /**
     * Sets the value of the 'CF' element.
     */
    public void setCurrencyFormatDictionary(CurrencyFormatDictionary currencyFormatDictionary) {
        this.currencyFormatDictionary = currencyFormatDictionary;
    }

    /**
     * Value of the 'MC' element.
     */
    @SerializedName(value = "MC")
    public MembersConfigurationDictionary membersConfigurationDictionary;

    /**
     * Returns the value of the 'NPH' element.
     */
    public final NetPositionHeader getNetPositionHeader() {
        return netPositionHeader;
    }

    /**
     * Sets the value of the 'NPH' element.
     */
    public final void setNetPositionHeader(NetPositionHeader netPositionHeader) {
        this.netPositionHeader = netPositionHeader;
    }

    /**
     * Returns the value of the 'S' element.
     */
    public final Search getSearch() {
        return search;
    }

    /**
     * Sets the value of the 'S' element.
     */
    public final void setSearch(Search search) {
        this.search = search;
    }

    /**
     * Value of the 'RH' element.
     */
    @SerializedName(value = "RH")
    public List<RegulatoryHeader> regulatoryHeaderList;

    /**
     * Marks the link as coming from the members regulatory links.
     */
    public static void markRegulatoryLink(MenuLink element) {
        // Used as the method reference in getMenuRegulatoryLinksDictionaryElements. It overwrites
        // any source the link already had.
        markMembersRegulatoryLinksSource(element);
    }

    /**
     * Marks the link as coming from the members links.
     */
    public static void markMenuLink(MenuLink element) {
        // Used by getMenuLinksDictionaryElements for each link. A null element throws
        // NullPointerException in the private helper when its field is assigned.
        markMembersLinksSource(element);
    }

    /**
     * Marks the link as coming from the members links.
     */
    private static final void markMembersLinksSource(MenuLink element) {
        element.source = LinkSource.LINK_SOURCE_MEMBERS_LINKS;
    }

    /**
     * Marks the link as coming from the members regulatory links.
     */
    private static final void markMembersRegulatoryLinksSource(MenuLink element) {
        element.source = LinkSource.LINK_SOURCE_MEMBERS_REGULATORY_LINKS;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes in the exact order CREATOR reads. Strings go first and may be null, which
        // readString restores as null.
        out.writeString(id);
        out.writeString(hash);
        out.writeString(itunesPath);
        NativeFooter nativeFooter = this.nativeFooter;
        // Writes marker 0 for a missing footer, or 1 followed by the footer's own data, matching
        // the readInt check in CREATOR.
        if (nativeFooter == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            nativeFooter.writeToParcel(out, flags);
        }
        out.writeString(imageLocation);
        List<GameCategoryDictionary> gameCategoryDictionaryElements = this.gameCategoryDictionaryElements;
        // Only a null list writes the single 0 marker. For any other list, including an empty one,
        // the helper is given 1 and the list, and CREATOR then expects a nonzero marker and the
        // element count before the elements.
        if (gameCategoryDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, gameCategoryDictionaryElements);
            while (iterator.hasNext()) {
                // writeValue prefixes each element with a type tag, so CREATOR can read it back
                // with readValue without knowing its class. Each element must be a type that
                // Parcel can write.
                out.writeValue(iterator.next());
            }
        }
        List<HelpLinksDictionary> helpLinksDictionaryElements = this.helpLinksDictionaryElements;
        if (helpLinksDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, helpLinksDictionaryElements);
            while (iterator.hasNext()) {
                out.writeValue(iterator.next());
            }
        }
        List<MenuLink> menuLinksDictionaryElements = this.menuLinksDictionaryElements;
        if (menuLinksDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, menuLinksDictionaryElements);
            // Elements are cast to MenuLink and written with no tag or null marker, so the list
            // must hold no null entries.
            while (iterator.hasNext()) {
                ((MenuLink) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<MenuLink> menuRegulatoryLinksDictionaryElements = this.menuRegulatoryLinksDictionaryElements;
        if (menuRegulatoryLinksDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, menuRegulatoryLinksDictionaryElements);
            while (iterator.hasNext()) {
                ((MenuLink) iterator.next()).writeToParcel(out, flags);
            }
        }
        // Written after the regulatory links and before the groups, which is the slot CREATOR
        // reads it from.
        List<MenuLink> positionedMenuLinksDictionaryElements = this.positionedMenuLinksDictionaryElements;
        if (positionedMenuLinksDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, positionedMenuLinksDictionaryElements);
            while (iterator.hasNext()) {
                ((MenuLink) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<MenuGroup> menuLinksGroupDictionaryElements = this.menuLinksGroupDictionaryElements;
        if (menuLinksGroupDictionaryElements == null) {
            out.writeInt(0);
        } else {
            // Groups use MenuGroup's own writeToParcel, matching MenuGroup.CREATOR on the read
            // side.
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, menuLinksGroupDictionaryElements);
            while (iterator.hasNext()) {
                ((MenuGroup) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<? extends ExternalRulesDictionary> externalRulesDictionaryElements = this.externalRulesDictionaryElements;
        if (externalRulesDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, externalRulesDictionaryElements);
            while (iterator.hasNext()) {
                // External rules are tagged values, which CREATOR reads back with readValue.
                out.writeValue(iterator.next());
            }
        }
        List<TopicDictionary> topicDictionaryElements = this.topicDictionaryElements;
        if (topicDictionaryElements == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, topicDictionaryElements);
            // Topics are written directly by TopicDictionary.writeToParcel, with no tag.
            while (iterator.hasNext()) {
                ((TopicDictionary) iterator.next()).writeToParcel(out, flags);
            }
        }
        // After the lists come two URL strings and four tagged values, in the same order as the
        // reads in CREATOR.
        out.writeString(promotionRootURL);
        out.writeString(responsibleGamblingURL);
        out.writeValue(currencyFormatDictionary);
        // This value must stay between the currency format and the net position header to match
        // its read in CREATOR.
        out.writeValue(membersConfigurationDictionary);
        out.writeValue(netPositionHeader);
        out.writeValue(search);
        List<RegulatoryHeader> regulatoryHeaderList = this.regulatoryHeaderList;
        if (regulatoryHeaderList == null) {
            out.writeInt(0);
        } else {
            // The regulatory headers go last. Anything added after them must also be appended to
            // the end of CREATOR's reads.
            Iterator iterator = android.support.v4.media.Outlines.writeSizeAndIterate(out, 1, regulatoryHeaderList);
            while (iterator.hasNext()) {
                out.writeValue(iterator.next());
            }
        }
    }

    /**
     * Sets the value of the 'IP' element.
     */
    public final void setItunesPath(String itunesPath) {
        this.itunesPath = itunesPath;
    }

    /**
     * Returns the value of the 'IP' element.
     */
    public final String getItunesPath() {
        // Maps to the JSON key IP and is parceled third, right after the id and the hash.
        return itunesPath;
    }

    public SiteConfig() {
        // 1048575 is 0xFFFFF, twenty set bits, one for each field argument from id (bit 1) to
        // regulatoryHeaderList (bit 0x80000). Every field therefore starts null, whatever values
        // are passed in.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 1048575, null);
    }

    // Each set bit in the mask replaces the matching argument with null.
    public SiteConfig(String id, String hash, String itunesPath, NativeFooter nativeFooter, String imageLocation,
            List<GameCategoryDictionary> gameCategoryDictionaryElements,
            List<HelpLinksDictionary> helpLinksDictionaryElements, List<MenuLink> menuLinksDictionaryElements,
            List<MenuLink> menuRegulatoryLinksDictionaryElements, List<MenuLink> positionedMenuLinksDictionaryElements,
            List<MenuGroup> menuLinksGroupDictionaryElements,
            List<? extends ExternalRulesDictionary> externalRulesDictionaryElements,
            List<TopicDictionary> topicDictionaryElements, String promotionRootURL, String responsibleGamblingURL,
            CurrencyFormatDictionary currencyFormatDictionary,
            MembersConfigurationDictionary membersConfigurationDictionary, NetPositionHeader netPositionHeader,
            Search search, List<RegulatoryHeader> regulatoryHeaderList, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x21 (bits 1 and 0x20) replaces id and gameCategoryDictionaryElements
        // with null and passes every other argument through. The marker argument is never read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : hash, (mask & 4) != 0 ? null : itunesPath,
                (mask & 8) != 0 ? null : nativeFooter, (mask & 0x10) != 0 ? null : imageLocation,
                (mask & 0x20) != 0 ? null : gameCategoryDictionaryElements,
                (mask & 0x40) != 0 ? null : helpLinksDictionaryElements,
                (mask & 0x80) != 0 ? null : menuLinksDictionaryElements,
                (mask & 0x100) != 0 ? null : menuRegulatoryLinksDictionaryElements,
                (mask & 0x200) != 0 ? null : positionedMenuLinksDictionaryElements,
                (mask & 0x400) != 0 ? null : menuLinksGroupDictionaryElements,
                (mask & 0x800) != 0 ? null : externalRulesDictionaryElements,
                (mask & 0x1000) != 0 ? null : topicDictionaryElements,
                (mask & 0x2000) != 0 ? null : promotionRootURL,
                (mask & 0x4000) != 0 ? null : responsibleGamblingURL,
                (mask & 0x8000) != 0 ? null : currencyFormatDictionary,
                (mask & 0x10000) != 0 ? null : membersConfigurationDictionary,
                (mask & 0x20000) != 0 ? null : netPositionHeader,
                (mask & 0x40000) != 0 ? null : search,
                (mask & 0x80000) != 0 ? null : regulatoryHeaderList);
    }
}
