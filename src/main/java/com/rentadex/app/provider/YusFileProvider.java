/*
 * Empty subclass of androidx FileProvider; all URI-sharing behaviour comes from the base class.
 */
package com.rentadex.app.provider;

import androidx.core.content.FileProvider;

public class YusFileProvider extends FileProvider {
}
