#!/usr/bin/env bash
# Run by pom.xml before compiling: unpacks the AAR libraries into target/classes and makes R and
# the resource APK with Debian's aapt, linked against Debian's framework-res.apk.
set -e
cd "$(dirname "$0")"
t=target
if [ -f $t/resources.ap_ ] && [ -z "$(find pom.xml src/main/res src/main/assets src/main/AndroidManifest.xml -newer $t/resources.ap_)" ]; then
    exit 0
fi
res=()
pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*'
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
