#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Unpacks the AARs that the dependency plugin
# copied to target/aars, puts their classes into target/classes for javac and surefire, and makes
# R for the app and each library, and the resource APK, with Debian's aapt in one call.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=()
pkgs=()
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar)
    d="$T/aar/$n"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d "$T/classes"
    fi
    # graphview and support-compat serve only their classes.
    case "$n" in graphview-*|support-compat-*) continue ;; esac
    if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then
        continue
    fi
    # Debian's aapt (v1) takes <item type="id"> but not <id>.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # The first commit holds these two packages' R classes, with their own numbers.
    case "$p" in androidx.recyclerview|androidx.lifecycle.runtime) ;; *) pkgs+=("$p") ;; esac
done
rm -rf "$T/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" -A src/main/assets --extra-packages "$extra"
