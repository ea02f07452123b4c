package unnamed;

public class EditProfileFragment extends HostFragment {
}
