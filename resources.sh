#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes where javac and surefire look, and links src/main/res and the AARs' resources with
# Debian's aapt2 into target/resources.ap_, giving each app resource the id that R.java names.
set -euo pipefail
t=target
x=$t/aar/unpacked
rm -rf "$x" "$t/generated-sources/r"
mkdir -p "$x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
libs=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$x/$name"
    case $name in
        monitor|espresso-idling-resource) classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    unzip -qo "$x/$name/classes.jar" -d "$classes"
    if [ -d "$x/$name/res" ]; then
        aapt2 compile --dir "$x/$name/res" -o "$x/$name.zip"
        libs+=("$x/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$x/app.zip"
# One line per R.java field, e.g. com.dev.hanumanchalisa:style/Theme.HanumanChalisa = 0x7f140128
awk '/static final class/ { type = $5 }
     /static int/ { name = $4; if (type == "style") gsub("_", ".", name)
                    printf "com.dev.hanumanchalisa:%s/%s = 0x%x\n", type, name, $6 }' \
    src/main/java/com/dev/hanumanchalisa/R.java > "$x/ids.txt"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids "$x/ids.txt" \
    --java "$t/generated-sources/r" -o "$t/resources.ap_" \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2:com.google.android.material \
    "${libs[@]}" -R "$x/app.zip"
# The committed R.java stays the app's R.
rm "$t/generated-sources/r/com/dev/hanumanchalisa/R.java"
