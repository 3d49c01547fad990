package app.chat.adapter;

import androidx.fragment.app.Fragment;

/**
 * The voice panel's place in the input bar; the voice button stays hidden, so it shows nothing yet.
 */
public class VoiceFragment extends Fragment {
}
