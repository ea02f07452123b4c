package unnamed;

public class EditProfileFragment {
}
