package com.priverix.sportlinked.viewholder;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.databinding.ListItemOfficialBinding;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.user.viewmodel.OfficialBaseHolderModel;
import com.priverix.sportlinked.user.viewmodel.OfficialModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

/**
 * Official row of a person or of the user: the whistle and whether the person is a union official
 * or a club official.
 */
public class OfficialViewHolder extends ViewHolder<OfficialBaseHolderModel> {
    public final ListItemOfficialBinding binding;

    public OfficialViewHolder(ListItemOfficialBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Person page row; fragment and scrolling are not needed for this row.
     */
    public void fillWith(Fragment fragment, PersonCompetitionData competitionData, boolean isScrolling) {
        // A null isUnionOfficial counts as a club official.
        showOfficialKind(Boolean.TRUE.equals(competitionData.isUnionOfficial));
    }

    /**
     * User row; only OfficialModel rows are bound with this holder.
     */
    @Override
    public void fillWith(OfficialBaseHolderModel model) {
        // Any other model type leaves the views unchanged.
        if (model instanceof OfficialModel) {
            showOfficialKind(Boolean.TRUE.equals(((OfficialModel) model).getUserCompetitionData().isUnionOfficial));
        }
    }

    private void showOfficialKind(boolean isUnionOfficial) {
        // The whistle is set on every bind and is the same for both kinds.
        binding.officialImage.setImageResource(R.drawable.ic_whistle);
        binding.title.setText(isUnionOfficial ? R.string.union_official : R.string.club_official);
    }
}
