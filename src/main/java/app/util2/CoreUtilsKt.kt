/*
 * Top-level helpers that share no state and can be called in any order, grouped under the Java
 * class name CoreUtilsKt. They cover collection shaping, SOAP and encrypted-archive output
 * streams, view wiring, Bundle access and animation padding.
 */
@file:JvmName("CoreUtilsKt")

package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norravex.common.data.soap.Envelope
import com.norravex.common.data.soap.SoapXmlHolder
import com.norravex.common.feature.extensions.FragmentViewBindingProperty
import com.norravex.common.feature.extensions.ViewBinder
import java.io.BufferedOutputStream
import java.io.File
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.KSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.compress.archivers.ArchiveException
import org.apache.commons.compress.archivers.ArchiveStreamFactory
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream

/**
 * Sets are returned as they are, and other iterables are copied into a list. Collections are
 * returned as they are unless they qualify for a copy.
 */
fun <T> Iterable<T>.asCollection(other: Iterable<T>): Collection<T> {
    if (this is Set<T>) return this
    if (this !is Collection<T>) return if (SdkProfile.sdkAtLeastR()) {
        toCollection(ArrayList())
    } else {
        toMutableList()
    }
    if (other is Collection<T> && other.size < 2) return this
    // A fresh copy is made only on R or later, for an ArrayList of more than 2 elements, and only
    // when other is not a collection smaller than 2.
    return if (SdkProfile.sdkAtLeastR() && size > 2 && this is ArrayList<T>) {
        toCollection(ArrayList())
    } else {
        this
    }
}

fun <T> T.toSoapRequestBody(
    converter: SoapXmlHolder,
    serializer: KSerializer<Envelope<T>>
): RequestBody = converter.xml
    .encodeToString(serializer, Envelope(this))
    .toRequestBody("text/xml;charset=utf-8".toMediaType())

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    NoSuchPaddingException::class,
    ArchiveException::class
)
/**
 * Bytes written to the returned zip stream pass through the AES cipher into this stream. The zip
 * stream must be closed so the cipher writes its final padded block.
 */
fun BufferedOutputStream.createEncryptedZipStream(encryptedKey: String): ZipArchiveOutputStream {
    val digest = MessageDigest.getInstance("SHA-256")
    // Hashing turns a key string of any length into a fixed-size digest.
    val digestBytes = digest.digest(encryptedKey.toByteArray(Charsets.UTF_8))
    // The AES key is the first 16 bytes of the SHA-256 digest
    val secretKey = SecretKeySpec(digestBytes, 0, 16, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        init(Cipher.ENCRYPT_MODE, secretKey)
    }
    val cipherStream = CipherOutputStream(this, cipher)
    return ArchiveStreamFactory().createArchiveOutputStream("zip", cipherStream, null) as ZipArchiveOutputStream
}

fun String.getEncryptedArchiveName(): String {
    // For "data" this gives "__data.zip.xceedenc".
    return "__$this.zip.xceedenc"
}

fun String.encodeBase64(): String {
    // Uses the default charset; NO_WRAP keeps the output free of line breaks.
    val encodeToByteArray = toByteArray()
    return Base64.encodeToString(encodeToByteArray, Base64.NO_WRAP)
}

@JvmOverloads
fun computeRate(timeSpent: Long, unit: Float = 1073741824f): Float {
    return if (timeSpent == 0L) {
        0f
    } else {
        val rate = timeSpent / unit
        if (rate < 0.01f) {
            0.01f
        } else {
            rate
        }
    }
}

/**
 * Linear search over parallel arrays, where null matches null. Entries past the shorter array are
 * ignored, and with no match the result is null.
 */
fun mapValueByKey(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    for (i in 0 until minOf(keys.size, values.size)) {
        if ((key == null && keys[i] == null) || key == keys[i]) {
            return values[i]
        }
    }
    return null
}

fun getRootFolderPath(fullFilePath: String): String {
    // For "a/b/c.txt" this gives \\{ROOT}a\b; a path with no parent, such as "c.txt", falls back
    // to \\{ROOT}\files.
    return File(fullFilePath).parent?.let { """\\{ROOT}""" + it.replace('/', '\\') }
        ?: """\\{ROOT}\files"""
}

fun View.show() {
    isVisible = true
}

fun View.hide() {
    isVisible = false
}

fun showAll(vararg views: View) = views.forEach(View::show)

fun setClickListeners(
    clickListener: View.OnClickListener?,
    vararg views: View?,
) = views.forEach {
    // Null views are skipped, and a null listener clears the current one.
    it?.setOnClickListener(clickListener)
}


fun Context.getGoogleAppId(firebaseOptionsKey: String?, packageName: String?): String? {
    val context = this
    Objects.requireNonNull(context, "null reference")

    // Use packageName if exists
    val res = context.resources
    // Looks the resource up in packageName, or in this context's own package when packageName is
    // null or empty; a zero id means no such resource exists.
    val id = res.getIdentifier(
        "google_app_id",
        "string",
        if (TextUtils.isEmpty(packageName)) context.packageName else packageName
    )
    return if (id != 0) {
        try {
            res.getString(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    } else {
        null
    }

}

fun <F : Fragment, T : ViewBinding> F.fragmentViewBinding(viewBinder: (F) -> T): ViewBinder<F, T> {
    return FragmentViewBindingProperty(viewBinder)
}

fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    // Identity covers the case where both are null; a null a with a non-null b gives false.
    if (a === b || a?.equals(b) == true) return true
    return false
}

fun Bundle.getBundleValue(key: String, staticType: Class<*>, defaultValue: Any?): Any? {
    // A missing key and a stored null both yield defaultValue.
    val returnValue = get(key) ?: return defaultValue

    // A value of the wrong type throws IllegalStateException naming the key and both classes.
    if (!staticType.isAssignableFrom(returnValue.javaClass)) {
        error(
            String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                key, staticType.canonicalName, returnValue.javaClass.canonicalName
            )
        )
    }
    return returnValue
}

fun Bundle.putBundleValue(value: Any) {
    // Always stores under the key "value". Double and Long keep their type; anything else, Int
    // included, is stored as its string.
    when (value) {
        is Double -> putDouble("value", value)
        is Long -> putLong("value", value)
        else -> putString("value", value.toString())
    }
}

fun Throwable.addSuppressedIfDistinct(exception: Throwable) {
    // addSuppressed throws when a throwable is given itself, so that case is skipped.
    if (this !== exception) {
        addSuppressed(exception)
    }
}

/**
 * Sizing keeps the entries under 0.75 of capacity: 12 gives 17, and 0 to 2 give size plus one.
 * Negative sizes pass through unchanged, and huge sizes clamp to Int.MAX_VALUE.
 */
fun expectedMapCapacity(expectedSize: Int): Int {
    return when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

fun playTogetherPadded(animatorSet: AnimatorSet, animators: MutableList<Animator>) {
    var totalDuration = 0L
    for (i in 0 until animators.size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        // A 300 ms child with a 100 ms delay and a 350 ms child with no delay give 400.
        totalDuration = maxOf(totalDuration, animator.duration + startDelay)
    }
    // An empty animator spanning the longest child keeps the set's total duration
    val placeholder: Animator = ValueAnimator.ofInt(0, 0)
    placeholder.duration = totalDuration
    // This inserts into the caller's list, so the list passed in is modified.
    animators.add(0, placeholder)
    animatorSet.playTogether(animators)
}

fun newBracedUuid(): String {
    // Wraps the standard hyphenated UUID text in curly braces.
    return "{" + UUID.randomUUID() + "}"
}

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // Keeps only the first entry in iteration order; an empty map throws NoSuchElementException.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}
