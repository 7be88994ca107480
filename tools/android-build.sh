#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before javac, for Maven and Robolectric:
# unpacks the AARs that dependency:copy-dependencies left in target/aar, makes R and the resource
# package with Debian's aapt, and builds the bundled hadith.db from its SQL with sqlite3.
# Usage: tools/android-build.sh FRAMEWORK_RES_APK   (run from the project folder)
set -euo pipefail
framework=$1
target=target
rm -rf "$target/aar/unpacked" "$target/assets" "$target/generated-sources/aapt"
mkdir -p "$target/aar/unpacked" "$target/classes" "$target/aar/test-classes" "$target/generated-sources/aapt"

res_args=(-S src/main/res)
packages=()
unpack() { # unpack AAR into its own folder, its classes into the given class folder
    local aar=$1 classes=$2 dir
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
# Test AARs (androidx.test, which Robolectric needs) stay out of the folders surefire scans.
for aar in "$target"/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/aar/test-classes"; done

# Assets: the checked-in ones plus the database made from its SQL.
mkdir -p "$target/assets/databases"
cp -r src/main/assets/. "$target/assets/"
sqlite3 "$target/assets/databases/hadith.db" < src/main/database/hadith.sql

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -A "$target/assets" \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_" \
    --extra-packages "$extra"
