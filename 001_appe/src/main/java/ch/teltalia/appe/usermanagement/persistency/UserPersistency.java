package ch.teltalia.appe.usermanagement.persistency;

import ch.teltalia.appe.usermanagement.filter.UserFilter;
import ch.teltalia.appe.usermanagement.model.User;

import java.util.List;

/**
 * User storage operations. The overloads select a user either by numeric id or by login.
 */
public interface UserPersistency
{
	public boolean addUser(User user);

	public boolean deleteUser(int id);

	public boolean deleteUser(String login);

	public boolean deleteUserAddresses(int id);

	public User getUser(int id);

	public User getUser(String login);

	public List<User> getUsers();

	public List<User> getUsers(UserFilter userFilter);

	public boolean updateUser(User user);

	public boolean userExists(int id);

	public boolean userExists(User user);
}
