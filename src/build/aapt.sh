#!/usr/bin/env bash
# Runs in generate-sources from the project root. Unpacks each AAR that Maven copied to target/aars,
# puts its classes into target/classes, packages src/main/res with Debian's aapt beside the AARs'
# resources into target/app.ap_, writes the libraries' R classes and tells Robolectric where the
# manifest and the resources are.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
    dir="$t/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt1 does not read aapt2's <id name=".."/> form
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id /<item type="id" /g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The app's R is the hand-kept src/main/java/.../R.java: aapt writes the app's table as androidx.core.R
extra=$(printf '%s\n' "${packages[@]}" | grep -vx androidx.core | paste -sd: -)
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -F "$t/app.ap_" -J "$t/generated-sources/r" "${res[@]}" \
    --custom-package androidx.core --extra-packages "$extra"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" \
    > "$t/test-classes/com/android/tools/test_config.properties"
