/*
 * Runs the profile tab: it shows the stored user's details and avatar, opens the edit and password
 * screens, confirms and performs logout, and lets the user pick or shoot a new avatar. Loading
 * fetches the profile by the stored user ID, saves it locally, and may also request the avatar.
 * The fields on screen are then filled only from the local database and the avatar file in the
 * app's files directory, through updateProfile. Changing the avatar spans separate calls:
 * takeProfileAvatar launches a chooser whose result goes to the host activity. The public
 * uploadPendingAvatarFor uploads FileSystemUtil.pendingImageFile, copies it over the cached avatar
 * file and refreshes the view.
 */
package com.solrito.dennpro.fragments.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.authorization.LoginActivity;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.activities.home.profile.EditProfileActivity;
import com.solrito.dennpro.activities.home.profile.PasswordChangeActivity;
import com.solrito.dennpro.models.database.User;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.FileSystemUtil;
import com.solrito.dennpro.utils.ImageHandling;
import com.solrito.dennpro.utils.Networking;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProfileFragment extends Fragment {

	private View mainView;

	private HomeActivity homeActivity;

	@Nullable
	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState
	) {
		mainView = inflater.inflate(
			R.layout.fragment_profile,
			container,
			false
		);
		return mainView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.homeActivity = (HomeActivity) this.getActivity();
		// Stores this instance in a field of the host activity, giving the activity a reference
		// through which it can call this fragment's public methods.
		this.homeActivity.profileFragment = this;
		// Sets the shared header to this tab's state: logo shown, extra background and add-device
		// button hidden, and the title set.
		this.homeActivity.binding.appLogo.setVisibility(
			View.VISIBLE
		);
		this.homeActivity.binding.additionBackgroundView.setVisibility(
			View.GONE
		);
		this.homeActivity.binding.addNewDevice.setVisibility(
			View.GONE
		);
		this.homeActivity.binding.currentTabTitle.setText(
			R.string.menu_profile
		);
		initProfileControls();
		loadProfile();
	}

	public void initProfileControls() {
		this.initProfileEditButton();
		this.initProfilePasswordChangeButton();
		this.initProfileLogoutButton();
		this.initAvatarImageView();
	}

	private void initProfileEditButton() {
		TextView profileEditTextView = this.mainView.findViewById(R.id.profileEditTextView);
		profileEditTextView.setOnClickListener(view -> {
			Intent profileEditIntent = new Intent(
				this.homeActivity,
				EditProfileActivity.class
			);
			this.homeActivity.startActivity(
				profileEditIntent
			);
		});
	}

	private void initProfilePasswordChangeButton() {
		TextView profilePasswordChangeTextView = this.mainView.findViewById(R.id.profilePasswordChangeTextView);
		profilePasswordChangeTextView.setOnClickListener(view -> {
			Intent passwordChangeIntent = new Intent(
				this.homeActivity,
				PasswordChangeActivity.class
			);
			this.homeActivity.startActivity(
				passwordChangeIntent
			);
		});
	}

	private void initProfileLogoutButton() {
		TextView profileLogoutTextView = this.mainView.findViewById(R.id.profileLogoutTextView);
		profileLogoutTextView.setOnClickListener(view -> {
			// Only the positive button logs out; the negative button and cancelling both just
			// dismiss the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(
				this.homeActivity,
				android.R.style.Theme_Material_Dialog_Alert
			);
			builder.setMessage(
				R.string.confirm_logout
			).setPositiveButton(
				R.string.yes,
				(
					DialogInterface dialog,
					int which
				) -> {
					profileLogoutAction();
					dialog.dismiss();
				}
			).setNegativeButton(
				R.string.no,
				(
					DialogInterface dialog,
					int which
				) -> {
					dialog.dismiss();
				}
			).setOnCancelListener(
				dialog -> {
					dialog.dismiss();
				}
			).create();
			builder.show();
		});
	}

	private void initAvatarImageView() {
		ImageView avatarImageView = this.mainView.findViewById(R.id.avatarImageView);
		avatarImageView.setOnClickListener(view -> {
			// If either permission is missing, both are requested together under request code 1020
			// and this tap does not open the picker; the platform sends the answer to the host
			// activity, which made the request.
			if (
				(
					this.homeActivity.checkSelfPermission(
						Manifest.permission.CAMERA
					) != PackageManager.PERMISSION_GRANTED
				) ||
				(
					this.homeActivity.checkSelfPermission(
						Manifest.permission.READ_EXTERNAL_STORAGE
					) != PackageManager.PERMISSION_GRANTED
				)
			) {
				this.homeActivity.requestPermissions(
					new String[]{
						Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE
					},
					1020
				);
			} else {
				this.takeProfileAvatar();
			}
		});
	}

	public void loadProfile() {
		// With no stored user ID, nothing is fetched and the loading indicator and layout keep
		// their current state.
		String userID = Database.getUserID();
		if (userID != null) {
			this.showProfileUI(
				false
			);
			Networking.loadProfileFor(
				userID,
				this.homeActivity
			).then(user -> {
				Database.saveUser(
					(User) user
				);
				// The avatar is requested only when the profile names a non-empty image, and the
				// layout stays hidden until that request ends, whether it succeeds or fails.
				if (
					(((User) user).image != null) &&
						!((User) user).image.equals("")
				) {
					Networking.loadProfileAvatarWith(
						((User) user).image,
						this.homeActivity
					).then(ignore -> {
						showProfileUI(true);
						return true;
					}).error(ignore -> showProfileUI(true));
				} else {
					this.showProfileUI(
						true
					);
				}
				return true;
			}).error(ignore -> {
				this.updateProfile();
				this.showProfileUI(
					true
				);
			});
		}
	}

	/**
	 * Clears the local store and resets the notification flags on LefunActivity before switching
	 * to login; finishing the home activity removes it, so going back does not return to this
	 * profile.
	 */
	private void profileLogoutAction() {
		Database.removeAll(
			this.homeActivity
		);
		LefunActivity.isConnectedForNotifications = false;
		LefunActivity.areNotificationsEnabled = false;
		Intent loginIntent = new Intent(
			this.homeActivity,
			LoginActivity.class
		);
		this.homeActivity.startActivity(
			loginIntent
		);
		this.homeActivity.finish();
	}

	public void takeProfileAvatar() {
		Intent documentsIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		documentsIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		documentsIntent.setType("*/*");
		String[] mimeTypes = {"image/*"};
		documentsIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Both intents carry the same output Uri, so a photo taken with the camera is written to
		// that location.
		Uri outputUri = FileSystemUtil.createDummyPhotoFilePath(
			this.homeActivity
		);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		documentsIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

		// The camera is the chooser's main target and the document picker is added as an extra
		// choice; the result goes to the host activity under request code 3000, not to this
		// fragment.
		Intent chooserIntent = Intent.createChooser(takePictureIntent, "Upload new Avatar");
		chooserIntent.putExtra(
			Intent.EXTRA_INITIAL_INTENTS,
			new Intent[]{documentsIntent}
		);

		this.homeActivity.startActivityForResult(
			chooserIntent,
			3000
		);
	}

	private void showProfileUI(boolean doShow) {
		ConstraintLayout profileRootLayout = this.mainView.findViewById(R.id.profileRootLayout);
		if (doShow) {
			this.homeActivity.binding.nowLoading.setVisibility(
				View.GONE
			);
			profileRootLayout.setVisibility(
				View.VISIBLE
			);
			// Each reveal refreshes the fields from the local database, so callers only need to
			// call showProfileUI(true).
			this.updateProfile();
		} else {
			this.homeActivity.binding.nowLoading.setVisibility(
				View.VISIBLE
			);
			profileRootLayout.setVisibility(
				View.INVISIBLE
			);
		}
	}

	public void updateProfile() {
		User user = Database.getUserDetails();
		// Email and phone are written only when non-empty, so blank values leave whatever the
		// views showed before; the first and last names are always written.
		if (user != null) {
			if (user.email != null && !user.email.equals("")) {
				TextView emailTextView = this.mainView.findViewById(R.id.emailTextView);
				emailTextView.setText(
					user.email
				);
			}
			TextView firstNameTextView = this.mainView.findViewById(R.id.firstNameTextView);
			firstNameTextView.setText(user.name);
			TextView lastNameTextView = this.mainView.findViewById(R.id.lastNameTextView);
			lastNameTextView.setText(
				user.lastName
			);
			if (
				(user.countryCode != null && user.mobile != null) &&
					!user.countryCode.equals("") && !user.mobile.equals("")
			) {
				TextView phoneTextView = this.mainView.findViewById(R.id.phoneTextView);
				// The country code and number are joined with no separator, e.g. "+1" and
				// "5550100" give "+15550100".
				phoneTextView.setText(
					String.format(
						"%s%s",
						user.countryCode,
						user.mobile
					)
				);
			}
		}
		File file = new File(
			this.homeActivity.getFilesDir().getPath() +
				"/AppCache/ProfileAvatar"
		);
		// The cached avatar lives at AppCache/ProfileAvatar under the app's files directory;
		// without that file, the image view keeps its current picture.
		if (file.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of each dimension, e.g. a 4000x3000 photo becomes 1000x750
			// before it is rounded.
			options.inSampleSize = 4;
			Bitmap avatar = BitmapFactory.decodeFile(
				this.homeActivity.getFilesDir().getPath() +
					"/AppCache/ProfileAvatar",
				options
			);
			ImageView avatarImageView = this.mainView.findViewById(R.id.avatarImageView);
			avatarImageView.setImageBitmap(
				ImageHandling.getRoundedBitmap(avatar)
			);
		}
	}

	/**
	 * Reads the EXIF orientation of the pending image and, for a 90, 180 or 270 degree tag,
	 * rewrites the same file as a rotated JPEG at quality 100. A missing tag counts as normal, and
	 * flips, transposes and unknown values leave the file unchanged. An IOException ends the step
	 * and is only printed.
	 */
	private void fixImageOrientation() {
		try {
			Matrix matrix = new Matrix();
			ExifInterface exifReader = new ExifInterface(
				FileSystemUtil.pendingImageFile.getAbsolutePath()
			);
			int orientation = exifReader.getAttributeInt(
				ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL
			);
			Bitmap pendingImage = BitmapFactory.decodeFile(
				FileSystemUtil.pendingImageFile.getAbsolutePath()
			);
			// A rotation matrix with createBitmap yields a bitmap with swapped sides for 90 and
			// 270 degrees, e.g. 4000x3000 becomes 3000x4000.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.postRotate(90);
					Bitmap rotatedImage90 = Bitmap.createBitmap(
						pendingImage,
						0,
						0,
						pendingImage.getWidth(),
						pendingImage.getHeight(),
						matrix,
						true
					);
					// Writing over the source file replaces the original pixels; Bitmap.compress
					// writes no EXIF data, so the rewritten file does not keep the old orientation
					// tag.
					FileOutputStream pendingImageStream90 = new FileOutputStream(
						FileSystemUtil.pendingImageFile.getAbsolutePath()
					);
					rotatedImage90.compress(
						Bitmap.CompressFormat.JPEG,
						100,
						pendingImageStream90
					);
					pendingImageStream90.close();
					rotatedImage90.recycle();
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.postRotate(180);
					Bitmap rotatedImage180 = Bitmap.createBitmap(
						pendingImage,
						0,
						0,
						pendingImage.getWidth(),
						pendingImage.getHeight(),
						matrix,
						true
					);
					FileOutputStream pendingImageStream180 = new FileOutputStream(
						FileSystemUtil.pendingImageFile.getAbsolutePath()
					);
					rotatedImage180.compress(
						Bitmap.CompressFormat.JPEG,
						100,
						pendingImageStream180
					);
					pendingImageStream180.close();
					rotatedImage180.recycle();
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix.postRotate(270);
					Bitmap rotatedImage270 = Bitmap.createBitmap(
						pendingImage,
						0,
						0,
						pendingImage.getWidth(),
						pendingImage.getHeight(),
						matrix,
						true
					);
					FileOutputStream pendingImageStream270 = new FileOutputStream(
						FileSystemUtil.pendingImageFile.getAbsolutePath()
					);
					rotatedImage270.compress(
						Bitmap.CompressFormat.JPEG,
						100,
						pendingImageStream270
					);
					pendingImageStream270.close();
					rotatedImage270.recycle();
					break;
				case ExifInterface.ORIENTATION_NORMAL:
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				case ExifInterface.ORIENTATION_TRANSPOSE:
				case ExifInterface.ORIENTATION_TRANSVERSE:
				case ExifInterface.ORIENTATION_UNDEFINED:
				default:
					break;
			}
			pendingImage.recycle();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void uploadPendingAvatarFor(
		String userID,
		boolean shouldAutorotate
	) {
		// Rotation has to finish before the upload, because both the upload and the later copy
		// read the pending file.
		if (shouldAutorotate) {
			this.fixImageOrientation();
		}
		this.homeActivity.binding.nowLoading.setVisibility(
			View.VISIBLE
		);
		Networking.updateProfilePicture(
			userID,
			FileSystemUtil.pendingImageFile,
			this.homeActivity
		).then(ignore -> {
			// After a successful upload, the pending file is copied over the cached avatar so
			// updateProfile can show the new picture without another download; a failed copy is
			// only printed.
			try (
				InputStream inputStream = new BufferedInputStream(
					new FileInputStream(
						FileSystemUtil.pendingImageFile
					)
				);
				OutputStream outputStream = new BufferedOutputStream(
					new FileOutputStream(
						this.homeActivity.getFilesDir().getPath() +
							"/AppCache/ProfileAvatar"
					)
				)
			) {
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the stream, which ends the loop; e.g. a 2500-byte
				// file is copied as 1024, 1024 and 452 bytes.
				while ((length = inputStream.read(buffer)) > 0) {
					outputStream.write(
						buffer,
						0,
						length
					);
					outputStream.flush();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// Only pending files under /data are deleted, and for those the view refreshes only if
			// the delete succeeds; files elsewhere are kept and the view always refreshes.
			if (FileSystemUtil.pendingImageFile.getAbsolutePath().startsWith("/data")) {
				if (FileSystemUtil.pendingImageFile.delete()) {
					this.updateProfile();
				}
			} else {
				this.updateProfile();
			}
			this.homeActivity.binding.nowLoading.setVisibility(
				View.GONE
			);
			return true;
		}).error(ignore -> this.homeActivity.binding.nowLoading.setVisibility(View.GONE));
	}
}
