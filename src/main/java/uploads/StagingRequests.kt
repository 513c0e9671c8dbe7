/*
 * Builds Graph API POST requests that upload an image to me/staging_resources.
 * createRequestFromUri routes a Uri by scheme: file Uris go through createRequestFromFile, which
 * opens a read-only descriptor, while content Uris are wrapped directly. Both paths put one
 * resource, labelled image/png, under the "file" parameter.
 */
package uploads

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.Utility

import java.io.File
import java.io.FileNotFoundException

import com.facebook.FacebookException
import com.facebook.HttpMethod

object StagingRequests {
  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun createRequestFromUri(token: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
    val uriPath = imageUri.path
    // A file Uri whose path is null skips this branch, fails the content check and ends in the
    // exception.
    if (Utility.isFileUri(imageUri) && uriPath != null) {
      return createRequestFromFile(token, File(uriPath), callback)
    } else if (Utility.isContentUri(imageUri)) {
      val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
      val parameters = Bundle(1)
      parameters.putParcelable("file", resource)
      return GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
    } else {
      throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
  }

  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun createRequestFromFile(
    token: AccessToken?,
    file: File?,
    callback: GraphRequest.Callback?,
  ): GraphRequest {
    // A missing or unreadable file throws FileNotFoundException here, before any request is built.
    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
    val parameters = Bundle(1)
    parameters.putParcelable("file", resource)
    return GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
  }
}
