/*
 * onCreateView inflates the layout and keeps its binding for onViewCreated. onViewCreated reads
 * the announcement that AnnouncementFragmentFactory placed under ARG_ANNOUNCEMENT and fills the
 * views. The close button may record the announcement's id, and then it dismisses. Dismissing runs
 * AnnouncementDialog.onDismiss, which tells the listener.
 */
package app.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.rytmap.gps.R;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

import app.databinding.AnnouncementBinding;

/**
 * Shows one announcement: its title, its text (or its image for image announcements) and a close
 * button. When the announcement offers "don't show again" and the box is ticked on close, its id
 * joins the seen ids in PrefUtils, which the home screen skips from then on.
 */
public class AnnouncementFragment extends AnnouncementDialog {

    /**
     * Argument key shared with AnnouncementFragmentFactory; renaming it on only one side leaves
     * the pop-up without data.
     */
    static final String ARG_ANNOUNCEMENT = "announcement";

    private AnnouncementBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announcement, container, false);
        binding = AnnouncementBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no argument bundle was set, so the fragment must be built
        // through the factory.
        AnnouncementAllocationDetailData data = requireArguments().getParcelable(ARG_ANNOUNCEMENT);
        // A bundle without the announcement closes the pop-up at once instead of showing empty
        // views.
        if (data == null) {
            dismiss();
            return;
        }
        binding.tvAnnouncementTitle.setText(data.getMessageTitle());
        // The web view, the profile button and the payment button are hidden for every
        // announcement.
        binding.webViewMessage.setVisibility(View.GONE);
        binding.btnAnnounceProfile.setVisibility(View.GONE);
        binding.btnPayment.setVisibility(View.GONE);
        String image = data.getMessageImage();
        // An IMAGE announcement with a null or empty image falls back to showing the text body.
        if (data.getMessageType() == MessageTypes.IMAGE && image != null && image.length() > 0) {
            binding.tvTextMessage.setVisibility(View.GONE);
            binding.ivAnnouncement.setVisibility(View.VISIBLE);
            // Picasso loads the image in the background and puts it in the view when it arrives.
            Picasso.get().load(image).into(binding.ivAnnouncement);
        } else {
            binding.ivAnnouncement.setVisibility(View.GONE);
            binding.tvTextMessage.setVisibility(View.VISIBLE);
            binding.tvTextMessage.setText(data.getMessageBody());
        }
        binding.chboxDontShowAgain.setVisibility(data.isDontShowAgainOption() ? View.VISIBLE : View.GONE);
        binding.btnAnnounceClose.setOnClickListener(v -> {
            // The id is stored only when the option is offered, the box is ticked and the id is
            // not null; in every other case the pop-up just closes.
            if (data.isDontShowAgainOption() && binding.chboxDontShowAgain.isChecked() && data.getId() != null) {
                Set<String> seen = PrefUtils.getAnnouncementIds();
                // The id is added to a copy of the stored set, so the set read from PrefUtils is
                // not changed in place. A null set starts a new one, and an id already stored is
                // not added twice.
                Set<String> ids = seen != null ? new HashSet<>(seen) : new HashSet<>();
                ids.add(data.getId());
                PrefUtils.setAnnouncementIds(ids);
            }
            dismiss();
        });
    }
}
