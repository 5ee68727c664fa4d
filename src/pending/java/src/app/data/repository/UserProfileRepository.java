package app.data.repository;

import kotlinx.coroutines.flow.Flow;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.account.User;

import uc.d_2;

/**
 * Stores users and their profiles. Profile create, get and update take the owning user's id, but
 * deleteProfile takes only the profile id.
 */
public interface UserProfileRepository {
    Object createProfile_0E7RQCE(String userId, Profile profile, d_2 continuation);

    Object createUser_gIAlu_s(User user, d_2 continuation);

    Object deleteProfile_gIAlu_s(String profileId, d_2 continuation);

    Object deleteUser_gIAlu_s(String userId, d_2 continuation);

    Object getProfile_0E7RQCE(String userId, String profileId, d_2 continuation);

    Object getUser_gIAlu_s(String userId, d_2 continuation);

    Flow observeUsers();

    Object updateProfile_0E7RQCE(String userId, Profile profile, d_2 continuation);
}
