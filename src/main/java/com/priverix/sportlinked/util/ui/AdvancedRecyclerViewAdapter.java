/*
 * Turns a list of AdapterSection objects into RecyclerView rows: an optional header, then for each
 * shown section an optional title row, its content rows with ads placed between them and an
 * optional add row, then forced-visible ads at the bottom and an optional footer. Nothing is
 * cached: getItemCount, getItemViewType, getItemId and onBindViewHolder each rebuild the layout
 * from the shared sections, ads, limit, error and collapsedItems fields. They locate a row with
 * findSectionItem and then run the same ad walk to decide between an ad and a content group. Until
 * setSections or setError is called, the list has no rows.
 */
package com.priverix.sportlinked.util.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.model.AdCellModel;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.analytics.AnalyticsScreenName;
import com.priverix.sportlinked.util.ThrowableExtension;
import com.priverix.sportlinked.viewholder.AddViewHolder;
import com.priverix.sportlinked.viewholder.FooterViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsConnectionErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsServerErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;
import com.priverix.sportlinked.viewholder.viewmodel.AddViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * VH is the holder type the subclass binds in onBindContentViewHolder; rows whose holder is not a
 * VH go to onBindCustomContentViewHolder instead.
 */
abstract public class AdvancedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder,T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types returned by getContentItemViewType must differ from every constant here, because
     * onCreateViewHolder matches these first and only passes unknown types to
     * onCreateCustomContentViewHolder.
     */
    public static final int VIEWTYPE_CONTENT = 11111;
    public static final int VIEWTYPE_AD = 42;
    private static final int VIEWTYPE_SECTIONHEADER = 1337;
    private static final int VIEWTYPE_ADD = 2007;
    private static final int VIEWTYPE_NO_RESULT = 1984;
    private static final int VIEWTYPE_SPORTLINKED_NO_RESULT_NETWORK_ERROR = 2000;
    private static final int VIEWTYPE_SPORTLINKED_NO_RESULT_SERVER_ERROR = 2001;

    private static final int VIEWTYPE_HEADER = 314;
    private static final int VIEWTYPE_FOOTER = 31415;
    private static final int VIEWTYPE_COLLAPSED = 5107;
    private static final int VIEWTYPE_SECTION_NO_RESULTS = 808;

    /**
     * While false, getItemCount returns 0, so the list stays blank until setSections or setError
     * runs.
     */
    protected boolean didCallSetSections = false;
    public boolean supportsHeader = false;
    public boolean supportsFooter = false;

    /**
     * Caps the rows counted for the sections; title rows and the header do not count toward it,
     * and setLimit with enabled false restores the uncapped value.
     */
    public int limit = Integer.MAX_VALUE;
    public List<AdapterSection<T>> sections = new ArrayList<>();
    /**
     * Each ad's position counts content groups across all sections, not adapter rows; see the ad
     * walk in getItemViewType.
     */
    public AdCellModel[] ads = {};
    /**
     * Passed to analytics when an error placeholder holder is created.
     */
    public AnalyticsScreenName screenName;

    public boolean scrolling;
    /**
     * Set by reloadAds; while true, ad binds do a full fill and mark each ad loaded, and the flag
     * clears once every ad is loaded.
     */
    public boolean adsReloading = false;
    /**
     * Adapter positions where ads were bound, so reloadAds can refresh exactly those rows;
     * setSections and setError replace it with an empty set.
     */
    public Set adShownPositions;
    /**
     * Set by setError and cleared by setSections; only the placeholder rows read it, to pick a
     * network, server or plain no-results layout.
     */
    public Throwable error;

    /**
     * Elements already expanded by a tap; collapseItems never starts a folded group at one of
     * them.
     */
    public final List<T> collapsedItems = new ArrayList<>();

    public AdvancedRecyclerViewAdapter(boolean supportsHeader) {
        super();
        this.supportsHeader = supportsHeader;
        // Stable ids must be set here, before any observer attaches, because RecyclerView rejects
        // the change once the adapter has registered observers.
        this.setHasStableIds(true);
    }

    /**
     * bindCollapsedGroup casts this holder's root view to LinearLayout, so the collapsed layout's
     * root must be one.
     */
    public static class CollapsedViewHolder extends RecyclerView.ViewHolder {
        public CollapsedViewHolder(ViewGroup parent, int layoutResourceId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false));
        }
    }

    /**
     * item is the element shown in full; items holds the elements folded under it, so an empty
     * items list means an ordinary content row.
     */
    public class CollapsedGroup {
        public T item;
        public List<T> items = new ArrayList<>();

        public CollapsedGroup(T item) {
            this.item = item;
        }
    }

    /**
     * Adds one folded-element row to parent: a vertical wrapper with equal left and right margins,
     * holding the collapsed layout and a separator.
     */
    public final void addCollapsedRow(final LinearLayout parent, int indent) {
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The indent is converted from dp to pixels for the screen density; indent 2 gives 16dp on
        // each side.
        int displayPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indent * 8, parent.getContext().getResources().getDisplayMetrics());
        params.setMargins(displayPixels, 0, displayPixels, 0);

        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        parent.addView(layout, params);

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_collapsed, parent, false);
        layout.addView(itemView);

        View separator = LayoutInflater.from(parent.getContext()).inflate(R.layout.separator, parent, false);
        layout.addView(separator);
    }

    public static boolean isViewTypeSectionHeader(int viewType) {
        return viewType == VIEWTYPE_SECTIONHEADER;
    }

    /**
     * Items that should be collapsed even if they are not the same are determined to be the same
     * according to shouldCollapse(T,T). Furthermore we will keep track of the following:
     * <p>
     * item(x) items(y)
     * A      B         => 2 collapsed items with last expanded item B
     * A                => 1
     * A      B C       => 3
     * A      B C D     => 4
     */
    public final List<CollapsedGroup> collapseItems(List<T> items) {
        // Each group starts at the next unconsumed element, and the following elements are
        // compared against that first element rather than their neighbour. Grouping stops at the
        // first element that does not match.
        List<CollapsedGroup> collapsedItemList = new ArrayList<>();

        if (items.isEmpty())
            return collapsedItemList;

        int i = 0;
        do {
            CollapsedGroup group = new CollapsedGroup(items.get(i++));

            // An expanded element keeps no followers. Because expandGroup records the whole group,
            // each follower then also forms its own single group.
            if (!collapsedItems.contains(group.item)) {
                while (i < items.size() && shouldCollapse(group.item, items.get(i))) {
                    T currentItem = items.get(i++);
                    group.items.add(currentItem);
                }
            }

            collapsedItemList.add(group);
        } while (i < items.size());

        return collapsedItemList;
    }

    /**
     * Total size of all sections until a section starts.
     */
    public int itemsBeforeSection(AdapterSection<T> searchSection) {
        // Counts only content groups, with no titles, ads or add rows, because ad positions are
        // measured in content groups. If searchSection is not in the list, the total over all
        // sections is returned.
        int counter = 0;
        for (AdapterSection<T> section : sections) {
            if (section == searchSection)
                break;

            counter += collapseItems(section.getElements()).size();
        }

        return counter;
    }

    /**
     * By default nothing collapses, so every element gets its own row; subclasses override this to
     * fold elements.
     */
    public boolean shouldCollapse(T s1, T s2) {
        return false;
    }

    /**
     * Renders a collapsed group inside the holder's LinearLayout: the first element in full, then
     * one indented stub row per folded element. Tapping anywhere on it expands the group.
     */
    public final void bindCollapsedGroup(final CollapsedViewHolder viewHolder, final CollapsedGroup group) {
        final LinearLayout metaLayout = (LinearLayout) viewHolder.itemView;
        metaLayout.removeAllViews();

        metaLayout.setOnClickListener(v -> expandGroup(group, v));

        LinearLayout layout = new LinearLayout(metaLayout.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        metaLayout.addView(layout, 0);

        // A fresh content holder is created on every bind and placed inside this row; it is not
        // taken from the RecyclerView's pool.
        RecyclerView.ViewHolder itemViewHolder = onCreateViewHolder(metaLayout, getContentItemViewType(group.item));

        try {
            onBindContentViewHolder((VH) itemViewHolder, group.item);
        } catch (ClassCastException cce) {
            onBindCustomContentViewHolder(itemViewHolder, group.item);
        }

        // Disabling click and focus on the embedded row lets taps fall through to metaLayout,
        // whose listener expands the group.
        itemViewHolder.itemView.setClickable(false);
        itemViewHolder.itemView.setFocusable(false);

        layout.addView(itemViewHolder.itemView);

        View separator = LayoutInflater.from(metaLayout.getContext()).inflate(R.layout.separator, metaLayout, false);
        layout.addView(separator);

        // The indent grows by one for each folded element; two folded elements give rows with 8dp
        // and 16dp margins.
        for (int i = 0; i < group.items.size(); i++)
            addCollapsedRow(metaLayout, i + 1);
    }

    public final int getCollapsedLayout() {
        return R.layout.list_item_collapse;
    }

    public final void expandGroup(CollapsedGroup group, View v) {
        // Once recorded, these elements make collapseItems return single groups, so the row count
        // grows; a full data-set change is needed because the shift affects every later position.
        collapsedItems.add(group.item);
        collapsedItems.addAll(group.items);

        notifyDataSetChanged();
    }

    /**
     * Rows for one section, excluding its title row. An empty section takes exactly one row,
     * either the placeholder or the add row. Otherwise the count is the groups, plus the ads that
     * fall inside the section, plus one for an add button.
     */
    public final int sectionRowCount(AdapterSection<T> section) {
        if (section.getElements().isEmpty()) {
            return 1;
        }
        int sectionOffset = itemsBeforeSection(section);
        int rows = collapseItems(section.getElements()).size();
        int relevantAdCount = 0;
        for (AdCellModel ad : this.ads) {
            // Example: 3 groups come before this section, the section has 4 groups, and an ad sits
            // at position 5. That gives 5 - 3 = 2, which lies within 1..4, so the ad adds a row
            // and the section has 5 rows.
            int adPosInternal = (ad.getPosition() - sectionOffset);
            if (adPosInternal > 0 && adPosInternal <= rows) {
                relevantAdCount++;
            }
        }
        rows += relevantAdCount;
        if (section.hasAddButton()) {
            rows += 1;
        }
        return rows;
    }

    @Override
    public final int getItemCount() {
        if (!didCallSetSections) {
            return 0;
        }
        int count = 0;
        int largestPosition = 0;

        if (supportsHeader)
            count++;

        int sectionsItemCount = 0;
        boolean allSectionsEmpty = true;
        // With no sections at all, one placeholder row is shown.
        if (sections == null || sections.isEmpty()) {
            count++;
            sectionsItemCount = 0;
            largestPosition = 0;
        } else {
            for (AdapterSection<T> section : sections) {
                // This skip rule must match the one in findSectionItem, or counted rows and
                // located rows drift apart.
                if (section.getElements() == null || (section.getElements().isEmpty() && !section.hasNoResults() && !section.hasAddButton()))
                    continue;

                allSectionsEmpty = false;

                if (section.getTitle() != null)
                    count++;

                // The raw element count, not the group count, decides below which forced-visible
                // ads go to the bottom.
                sectionsItemCount+= section.getElements().size();
                int sectionRowCount = sectionRowCount(section);

                // Example: with limit 5, a first section of 3 rows, and a titled second section of
                // 4 rows, count is 4 once the title is added. Since 3 + 4 > 5, the method returns
                // 4 + 5 - 3 = 6, plus one if a footer is shown.
                if (largestPosition + sectionRowCount > limit) {
                    return count + limit - largestPosition + (supportsFooter ? 1 : 0);
                }

                count += sectionRowCount;
                largestPosition += sectionRowCount;
            }

            if (allSectionsEmpty) {
                count += 1;
            }
        }

        // fill bottom ads if there's enough space
        int adCount = supportsHeader ? count : count;
        // A forced-visible ad whose position lies beyond the section elements gets its own row
        // after the sections.
        for (AdCellModel ad : ads) {
            if (ad.isForcedVisible()) {
                if (sectionsItemCount < ad.getPosition()) {
                    adCount++;
                }
            }
        }

        // The footer is added last, and the list never reports fewer than one row.
        count = Math.max(1, supportsFooter ? adCount + 1 : adCount);

        return count;
    }

    @Override
    public long getItemId(int position) {
        int viewType = getItemViewType(position);
        if (isViewTypeSectionHeader(viewType)) {
            SectionItem sItem = findSectionItem(position);
            // Section header ids come from the title's hash, so two sections with equal titles
            // share an id.
            return sItem.section.getTitle().hashCode();
        } else if (viewType == VIEWTYPE_HEADER) {
            return getItemIdHeader();
        } else if (viewType == VIEWTYPE_FOOTER) {
            return getItemIdFooter();
        } else if (viewType == VIEWTYPE_ADD || viewType == VIEWTYPE_NO_RESULT || viewType == VIEWTYPE_SECTION_NO_RESULTS) {
            // These rows use RecyclerView's default id rather than a derived one.
            return super.getItemId(position);
        } else {
            int pos = position;

            if (supportsHeader) {
                pos -= 1;
            }

            SectionItem sectionItem = findSectionItem(pos);
            int posInSection = sectionItem.position;
            final AdapterSection<T> section = sectionItem.section;

            if (section != null) {
                int sectionOffset = itemsBeforeSection(section);
                if (sectionItem.section.getTitle() != null)
                    posInSection -= 1;
                // This is the same ad walk as in getItemViewType; a matching row takes its id from
                // the ad object's hash.
                for (AdCellModel ad : this.ads) {
                    int adPos = ad.getPosition() - sectionOffset;
                    if (adPos > 0) {
                        if (adPos >= posInSection) {
                            if (adPos == posInSection) {
                                return ad.getAd().hashCode();
                            }
                            break;
                        }
                        posInSection -= 1;
                    }
                }

                List<CollapsedGroup> collapsedGroups = collapseItems(sectionItem.section.getElements());

                if (viewType != VIEWTYPE_AD) {
                    try {
                        // A single group uses its element's id. A collapsed group uses the id of
                        // its first folded element.
                        CollapsedGroup group = collapsedGroups.get(posInSection);

                        if (group.items.isEmpty())
                            return getItemId(group.item);
                        else
                            return getItemId(group.items.get(0));

                    } catch (Exception e) {
                        // Any failure to find the group gives the id -1.
                        e.printStackTrace();
                        return -1;
                    }
                }
            }
            // This handles rows after the sections. count becomes the number of rows below this
            // one, excluding the footer, and the ads are matched from the bottom: the last row
            // maps to the last array entry, the row above to the entry before it. A row gets an id
            // here only if that entry is forced visible.
            int count = getItemCount();
            if (supportsFooter)
                count--;
            count -= (position + 1);
            for (int i = ads.length - 1; i >= 0; i--) {
                if (ads[i].isForcedVisible() && count == 0) {
                    return ads[i].hashCode();
                }
                count--;
            }

        }
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is checked first because it is always the final row.
        if (supportsFooter && (position == getItemCount() - 1)) {
            return VIEWTYPE_FOOTER;
        }
        if (supportsHeader) {
            if (position == 0)
                return VIEWTYPE_HEADER;

            position -= 1;
        }
        SectionItem sectionItem = findSectionItem(position);
        if (sectionItem.section != null && !sections.isEmpty()) {
            int posInSection = sectionItem.position;
            if (sectionItem.section.getTitle() != null) {
                if (posInSection == 0)
                    return VIEWTYPE_SECTIONHEADER;
                posInSection -= 1;
            }
            // An empty section's row after the title is the add row when an add button is set;
            // otherwise it is a placeholder, with network errors taking precedence over other
            // errors.
            if (sectionItem.section.getElements().isEmpty()) {
                if (sectionItem.section.hasAddButton()) {
                    return VIEWTYPE_ADD;
                }
                if (posInSection == 0 && ThrowableExtension.isNoInternetException(error)) {
                    return VIEWTYPE_SPORTLINKED_NO_RESULT_NETWORK_ERROR;
                } else if (posInSection == 0 && error != null) {
                    return VIEWTYPE_SPORTLINKED_NO_RESULT_SERVER_ERROR;
                } else if (posInSection == 0) {
                    return VIEWTYPE_SECTION_NO_RESULTS;
                }
                return VIEWTYPE_AD;
            }
            int sectionOffset = itemsBeforeSection(sectionItem.section);
            // Ad walk: adPos is the ad's position relative to this section's groups. Each ad above
            // the row shifts posInSection down by one, and an ad with adPos p sits right after the
            // section's p-th group. Example: with ads at 1 and 5, row 1 is the ad at 1, while row
            // 3 becomes 2 after the first ad and, as 5 lies beyond it, is group 2. The walk stops
            // at the first ad beyond the row, so ads later in the array are expected to lie
            // further down.
            for (AdCellModel ad : this.ads) {
                int adPos = ad.getPosition() - sectionOffset;
                if (adPos > 0) {
                    if (adPos >= posInSection) {
                        if (adPos == posInSection) {
                            return VIEWTYPE_AD;
                        }
                        break;
                    }
                    posInSection -= 1;
                }
            }

            List<CollapsedGroup> collapsedGroups = collapseItems(sectionItem.section.getElements());
            // A row past the last group is the add row if it comes right after the groups;
            // otherwise it is an ad placed after the last group.
            if (posInSection > collapsedGroups.size() - 1) {
                if (sectionItem.section.hasAddButton() && posInSection == collapsedGroups.size())
                    return VIEWTYPE_ADD;
                return VIEWTYPE_AD;
            } else {
                CollapsedGroup group = collapsedGroups.get(posInSection);

                // A group with folded elements gets the collapsed row type, whatever content type
                // its first element has.
                if (group.items.isEmpty())
                    return getContentItemViewType(group.item);
                else
                    return VIEWTYPE_COLLAPSED;
            }
        }
        // With no section at this row, position 0 is the whole-list placeholder and any later row
        // is a forced-visible bottom ad.
        if (position == 0 && ThrowableExtension.isNoInternetException(error)) {
            return VIEWTYPE_SPORTLINKED_NO_RESULT_NETWORK_ERROR;
        } else if (position == 0 && error != null) {
            return VIEWTYPE_SPORTLINKED_NO_RESULT_SERVER_ERROR;
        } else if (position == 0) {
            return VIEWTYPE_NO_RESULT;
        }

        return VIEWTYPE_AD;
    }

    abstract public VH onCreateContentViewHolder(ViewGroup parent);

    /**
     * Builds holders for the types returned by getContentItemViewType that are not built in; the
     * default returns null.
     */
    public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindNoResultsViewHolder(NoResultsViewHolder viewHolder) {
        // nothing to be done here
    }

    public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder viewHolder) {
        // nothing to be done here
    }

    public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder viewHolder) {
        // nothing to be done here
    }

    public int getNoResultsConnectionErrorLayout() {
        return R.layout.no_results_connection_error;
    }

    public int getNoResultsServerErrorLayout() {
        return R.layout.no_results_server_error;
    }

    public int getNoResultsLayout() {
        return R.layout.list_item_no_results;
    }

    public int getSectionNoResultsLayout() {
        return getNoResultsLayout();
    }

    public int getSectionHeaderLayout() {
        return R.layout.list_item_header;
    }

    /**
     * Override this to give content rows custom types; those are created by
     * onCreateCustomContentViewHolder.
     */
    public int getContentItemViewType(T item) {
        return VIEWTYPE_CONTENT;
    }

    public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder viewHolder, AdapterSection<T> section) {
        viewHolder.fillWith(section.getTitle());
    }

    abstract public void onBindContentViewHolder(VH viewHolder, T item);

    /**
     * Receives content holders that are not a VH; the default does nothing.
     */
    public void onBindCustomContentViewHolder(RecyclerView.ViewHolder viewHolder, T item) {
    }

    public int getAddLayout() {
        return R.layout.list_item_detail;
    }

    /**
     * Throws when the header is enabled but a subclass hasn't supplied a layout, so the mistake
     * surfaces on first use; otherwise it returns -1.
     */
    public int getHeaderLayout() {
        if (supportsHeader)
            throw new RuntimeException("supportsHeader is true, but getHeaderLayout() is not implemented");

        return -1;
    }

    public void onBindAddViewHolder(AddViewHolder addViewHolder) {
        addViewHolder.fillWith(new AddViewModel());
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
        if (supportsHeader)
            throw new RuntimeException("supportsHeader is true, but onBindHeaderViewHolder() is not implemented");
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder) {
        if (supportsFooter)
            throw new RuntimeException("supportsFooter is true, but onBindFooterViewHolder() is not implemented");
    }

    public int getFooterLayout() {
        if (supportsFooter)
            throw new RuntimeException("supportsFooter is true, but getFooterLayout() is not implemented");

        return -1;
    }

    /**
     * The header and footer return fixed ids so their rows keep their identity across changes.
     */
    public long getItemIdHeader() {
        return VIEWTYPE_HEADER;
    }

    public long getItemIdFooter() {
        return VIEWTYPE_FOOTER;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Built-in rows are dispatched by holder class; ads and content rows are told apart by
        // repeating the ad walk on the position.
        if (holder instanceof NoResultsViewHolder) {
            onBindNoResultsViewHolder((NoResultsViewHolder) holder);
        } else if (holder instanceof NoResultsConnectionErrorViewHolder) {
            onBindNoResultsConnectionErrorViewHolder((NoResultsConnectionErrorViewHolder) holder);
        } else if (holder instanceof NoResultsServerErrorViewHolder) {
            onBindNoResultsServerErrorViewHolder((NoResultsServerErrorViewHolder) holder);
        } else if (holder instanceof AddViewHolder) {
            onBindAddViewHolder((AddViewHolder) holder);
        } else if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            onBindFooterViewHolder((FooterViewHolder) holder);
        } else if (holder instanceof SectionHeaderViewHolder) {
            SectionItem sectionItem = findSectionItem(position);
            onBindSectionHeaderViewHolder((SectionHeaderViewHolder) holder, sectionItem.section);
        } else {
            int pos = position;

            if (supportsHeader) {
                pos -= 1;
            }

            SectionItem sectionItem = findSectionItem(pos);
            int posInSection = sectionItem.position;
            final AdapterSection<T> section = sectionItem.section;

            if (section != null) {
                int sectionOffset = itemsBeforeSection(section);

                if (sectionItem.section.getTitle() != null)
                    posInSection -= 1;
                for (AdCellModel ad : this.ads) {
                    int adPos = ad.getPosition() - sectionOffset;
                    if (adPos > 0) {
                        if (adPos >= posInSection) {
                            if (adPos == posInSection) {
                                // The bound position is recorded so reloadAds can refresh it
                                // later.
                                adShownPositions.add(position);
                                // During a reload the ad is fully filled and marked loaded;
                                // otherwise it is filled without a reload.
                                if (adsReloading) {
                                    ((AdViewHolder) holder).fillWith(ad.getAd());
                                    ad.isLoaded = true;
                                } else {
                                    ((AdViewHolder) holder).fillWithNoReload(ad.getAd());
                                }
                                // The reload ends once every ad in the array has been marked
                                // loaded since reloadAds.
                                if (Arrays.stream(ads).allMatch(AdCell -> AdCell.isLoaded)) {
                                    adsReloading = false;
                                }
                                return;
                            }
                            break;
                        }
                        posInSection -= 1;
                    }
                }
                if (posInSection < collapseItems(sectionItem.section.getElements()).size()) {
                    final CollapsedGroup group = collapseItems(sectionItem.section.getElements()).get(posInSection);
                    if (group.items.isEmpty())
                        try {
                            // The (VH) cast is unchecked at runtime, so a holder of another type
                            // fails with ClassCastException when it reaches the subclass's
                            // override. The catch sends such holders to the custom binder.
                            onBindContentViewHolder((VH) holder, group.item);
                        } catch (ClassCastException cce) {
                            onBindCustomContentViewHolder(holder, group.item);
                        }
                    else
                        bindCollapsedGroup((CollapsedViewHolder) holder, group);

                    return;
                }
            }
            // Bottom forced-visible ads are matched from the bottom, exactly as in getItemId.
            int count = getItemCount();
            if (supportsFooter)
                count--;
            count -= (position + 1);
            for (int i = ads.length - 1; i >= 0; i--) {
                if (ads[i].isForcedVisible() && count == 0) {
                    adShownPositions.add(position);
                    ((AdViewHolder) holder).fillWith(ads[i].getAd());
                    return;
                }
                count--;
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEWTYPE_AD:
                return new AdViewHolder(parent);
            case VIEWTYPE_CONTENT:
                return onCreateContentViewHolder(parent);
            case VIEWTYPE_NO_RESULT:
                return new NoResultsViewHolder(parent, getNoResultsLayout());
            case VIEWTYPE_SECTION_NO_RESULTS:
                return new NoResultsViewHolder(parent, getSectionNoResultsLayout());
            case VIEWTYPE_SPORTLINKED_NO_RESULT_NETWORK_ERROR:
                // The error is logged to analytics when the holder is created, not on each bind,
                // using the screen name from setError.
                AnalyticsLogger.logNoResultNetworkError(screenName);
                return new NoResultsConnectionErrorViewHolder(parent, getNoResultsConnectionErrorLayout());
            case VIEWTYPE_SPORTLINKED_NO_RESULT_SERVER_ERROR:
                AnalyticsLogger.logNoResultServerError(screenName);
                return new NoResultsServerErrorViewHolder(parent, getNoResultsServerErrorLayout());
            case VIEWTYPE_SECTIONHEADER:
                return new SectionHeaderViewHolder(parent, getSectionHeaderLayout());
            case VIEWTYPE_ADD:
                return new AddViewHolder(parent, getAddLayout());
            case VIEWTYPE_HEADER:
                return new HeaderViewHolder(parent, getHeaderLayout());
            case VIEWTYPE_FOOTER:
                return new FooterViewHolder(parent, getFooterLayout());
            case VIEWTYPE_COLLAPSED:
                return new CollapsedViewHolder(parent, getCollapsedLayout());
            default:
                return onCreateCustomContentViewHolder(parent, viewType);
        }
    }

    public void reloadAds() {
        // Clearing isLoaded and setting adsReloading makes the next bind of each ad row do a full
        // fill; only positions already recorded as shown are refreshed.
        Arrays.stream(ads).forEach(ad -> ad.isLoaded = false);
        adsReloading = true;
        if (adShownPositions != null) {
            for (final Integer viewHolder : (Set<Integer>) adShownPositions) {
                notifyItemChanged(viewHolder);
            }
        }
    }

    /**
     * Shows an error state without clearing the sections; the error only appears in placeholder
     * rows.
     */
    public void setError(Throwable error, AnalyticsScreenName screenName) {
        didCallSetSections = true;
        adShownPositions = new HashSet<>();
        this.error = error;
        this.screenName = screenName;
        notifyDataSetChanged();
    }

    /**
     * Replaces all sections and clears any error. The old shown-ad positions are dropped because
     * they no longer match the new rows.
     */
    public void setSections(List<AdapterSection<T>> sections) {
        this.error = null;
        didCallSetSections = true;
        this.sections = sections;
        adShownPositions = new HashSet<>();
        notifyDataSetChanged();
    }

    public void setLimit(int limit, boolean enabled) {
        this.limit = enabled ? limit : Integer.MAX_VALUE;
    }

    /**
     * Content row ids come from the element's hashCode, so equal elements share a stable id; a
     * null element gets 0.
     */
    public long getItemId(T item) {
        if (item == null) {
            return 0;
        }
        return item.hashCode();
    }

    public void setSupportsFooter(boolean supportsFooter) {
        this.supportsFooter = supportsFooter;
    }

    public void setSupportsHeader(boolean supportsHeader) {
        this.supportsHeader = supportsHeader;
    }

    /**
     * position is the row offset inside the section, counting the title row as 0 when there is
     * one.
     */
    public class SectionItem {
        public AdapterSection<T> section;
        public int position;

        public SectionItem(AdapterSection<T> section, int position) {
            this.section = section;
            this.position = position;
        }
    }

    /**
     * Walks the shown sections, each spanning its row count plus one for a title. Example: a
     * titled section with 2 rows followed by an untitled one with 3 rows; position 4 passes the
     * first span of 3 and lands in the second section at offset 1.
     */
    public SectionItem findSectionItem(int position) {
        int start = 0;

        for (AdapterSection<T> section : sections) {
            int count = 0;

            if (section.getElements().isEmpty() && !section.hasNoResults() && !section.hasAddButton())
                continue;

            count += sectionRowCount(section);

            if (section.getTitle() != null)
                count++;

            if (start + count > position) {
                return new SectionItem(section, position - start);
            } else {
                start += count;
            }
        }

        // A position past every section gives a null section; callers treat that as a placeholder
        // or a bottom ad.
        return new SectionItem(null, 0);
    }

    public List<AdapterSection<T>> getSections() {
        return sections;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * Setting the ads does not notify observers, so callers must refresh the list themselves.
     */
    public final void setAds(AdCellModel[] ads) {
        this.ads = ads;
    }

    public boolean isLastItemInSection(T targetItem) {
        for (AdapterSection<T> section : sections) {
            List<T> items = section.getElements();

            if (items.isEmpty())
                continue;

            // The comparison uses reference identity against the last element of each non-empty
            // section.
            if (items.get(items.size() - 1) == targetItem)
                return true;
        }

        return false;
    }
}
